package com.fennovex.officialmotogp.webview.screens.webview

import app.mvi.UiIntent

/**
 * The web view screen: the page it shows, the site's home page, and how far loading has come.
 */
data class WebViewScreenState(
    val title: String = "",
    val url: String = "",
    val homeUrl: String = "",
    val showShare: Boolean = false,
    val isLoaded: Boolean = false,
    val progress: Int = 0,
)

sealed class WebViewScreenAction : UiIntent {
    data object Load : WebViewScreenAction()
    data object Back : WebViewScreenAction()
    data object Share : WebViewScreenAction()
    data class ProgressUpdate(val value: Int) : WebViewScreenAction()
}

sealed class WebViewScreenEffect {
    data object Dismiss : WebViewScreenEffect()
    data class Share(val title: String, val url: String) : WebViewScreenEffect()
}

sealed class WebViewScreenEvent {
    data object Exit : WebViewScreenEvent()
}
