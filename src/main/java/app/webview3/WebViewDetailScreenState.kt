/*
 * Read-only state of the web-view detail screen. Changes are made by copying it, as
 * WebViewDetailViewModel does.
 */
package app.webview3

import app.mvi.ScreenState

internal data class WebViewDetailScreenState(
    val isInitialLoading: Boolean,
    val webViewTitle: String,
    val webViewUrl: String,
    val enableShareUrl: Boolean,
    val baseUrl: String,
    val canGoBack: Boolean,
) : ScreenState
