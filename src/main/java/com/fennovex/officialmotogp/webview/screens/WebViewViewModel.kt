/*
 * Turns the page screen's actions into state or one-off effects: loading actions update the stored
 * state, while close and dismiss become effects.
 */
package com.fennovex.officialmotogp.webview.screens

import com.fennovex.officialmotogp.common.base.viewmodel.BaseViewModel2

class WebViewViewModel : BaseViewModel2<WebViewState, WebViewAction, WebViewEffect>() {

    override fun createInitialState() = WebViewState()

    override suspend fun handleAction(action: WebViewAction) {
        when (action) {
            is WebViewAction.Progress -> setScreenState { screenState.copy(title = action.progress) }
            is WebViewAction.Loading -> setScreenState {
                // Loading sets the flag and the progress in one copy, so both always come from the
                // same action.
                screenState.copy(
                    isLoading = action.isLoading,
                    progress = action.progress,
                )
            }

            WebViewAction.Close -> sendEffect { WebViewEffect.Close }
            WebViewAction.Dismiss -> sendEffect { WebViewEffect.Dismiss }
        }
    }
}
