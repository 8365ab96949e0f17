package com.fennovex.officialmotogp.common_domain.utils

import kotlinx.coroutines.CoroutineScope

/**
 * Runs a load again and again, [periodMillis] apart, in a view model's scope, until cancelled
 * (the graph's dispatchHelper: app.flow2.FlowLauncher).
 */
interface AutoPullingHandler {
    /** Starts at once, replacing a running loop. */
    fun start(periodMillis: Long, scope: CoroutineScope, block: suspend () -> Unit)

    /** Starts again only a loop that ran before and has stopped. */
    fun resume(periodMillis: Long, scope: CoroutineScope, block: suspend () -> Unit)

    fun cancel()
}
