/*
 * Opens the search screen and reports the outcome to the caller's completion block through
 * ResultDispatcher: a missing context or any thrown error is logged and dispatched as a built
 * result, while a successful start dispatches Success.
 */
package com.ixsafen.fenrinex.shared

import androidx.annotation.Keep
import com.ixsafen.fenrinex.features.search.models.BlazeSearchScreenParams
import com.ixsafen.fenrinex.features.search.ui.SearchActivity
import com.ixsafen.fenrinex.shared.results.BlazeResult
import com.ixsafen.fenrinex.shared.results.ResultBuilder
import logging.ErrorLogger
import dispatch.ResultDispatcher

@Keep
public class BlazeScreens {

    /**
     * JvmOverloads lets Java callers omit completionBlock, which then defaults to a no-op.
     */
    @JvmOverloads
    @Keep
    public fun showSearchScreen(
        searchParams: BlazeSearchScreenParams,
        completionBlock: (BlazeResult<Unit>) -> Unit = {},
    ) {
        try {
            val context = FenriNex.currActivityOrApplicationContext ?: run {
                ResultBuilder().also {
                    ErrorLogger.log(it)
                }.build().also {
                    ResultDispatcher.dispatch(it, completionBlock)
                }
                // The early return skips the activity start and the Success dispatch.
                return
            }
            SearchActivity.start(context, searchParams.suggestionsDataSource)
            ResultDispatcher.dispatch(BlazeResult.Success(Unit), completionBlock)
        } catch (ex: Throwable) {
            val result = ResultBuilder().apply {
                exception = ex
            }.also {
                ErrorLogger.log(it)
            }.build()
            ResultDispatcher.dispatch(result, completionBlock)
        }
    }
}
