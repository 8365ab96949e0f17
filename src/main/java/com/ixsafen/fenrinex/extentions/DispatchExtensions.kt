package com.ixsafen.fenrinex.extentions

import com.ixsafen.fenrinex.shared.FenriNex
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs [block] on the SDK's scope on the IO dispatcher; a throwable goes to the global catcher. */
fun FenriNex.dispatchOnIO(block: suspend CoroutineScope.() -> Unit): Job =
    sdkScope.launch(Dispatchers.IO, block = block)

/** Runs [block] on the SDK's scope on the main thread; a throwable goes to the global catcher. */
fun FenriNex.dispatchOnMain(block: suspend CoroutineScope.() -> Unit): Job =
    sdkScope.launch(Dispatchers.Main, block = block)
