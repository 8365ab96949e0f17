package com.fennovex.officialmotogp.webview.screens

import app.mvi.UiIntent

/**
 * A web page being loaded: its title line, whether it is loading and how far it has come.
 */
data class WebViewState(
    val title: String = "",
    val isLoading: Boolean = false,
    val progress: Int = 0,
)

sealed class WebViewAction : UiIntent {
    data class Progress(val progress: String) : WebViewAction()
    data class Loading(val isLoading: Boolean, val progress: Int) : WebViewAction()
    data object Close : WebViewAction()
    data object Dismiss : WebViewAction()
}

sealed class WebViewEffect {
    data object Close : WebViewEffect()
    data object Dismiss : WebViewEffect()
}
