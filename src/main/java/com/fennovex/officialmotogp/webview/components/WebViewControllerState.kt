package com.fennovex.officialmotogp.webview.components

import android.content.Context
import android.webkit.WebView
import app.mvi.UiIntent
import kotlinx.coroutines.CoroutineScope

/**
 * The web view that a screen shows: made once, with its script bridge, and the pages asked for.
 */
data class WebViewControllerState(
    val isInitialLoading: Boolean = true,
    val webView: WebView? = null,
    val bridge: WebViewBridge? = null,
    val history: WebViewHistory = WebViewHistory(),
)

/** The page's script bridge; its work runs in the scope it is given (the view model's). */
class WebViewBridge(private val scope: CoroutineScope)

/** The addresses loaded, oldest first. */
class WebViewHistory {
    var items: List<String> = emptyList()

    companion object {
        /** [items] with [url] added; a path ("/...") lies under the site's address [baseUrl]. */
        fun append(items: List<String>, url: String, baseUrl: String): List<String> =
            items + if (url.startsWith("/")) baseUrl.removeSuffix("/") + url else url
    }
}

sealed class WebViewControllerAction : UiIntent {
    data class LoadUrl(val url: String) : WebViewControllerAction()
    data class CreateWebView(val context: Context) : WebViewControllerAction()
    data class NavigateBack(val value: Boolean) : WebViewControllerAction()
    data class ShowWebView(val value: Boolean) : WebViewControllerAction()
    data class Dialog(val title: String, val message: String) : WebViewControllerAction()
    data object GoBack : WebViewControllerAction()
    data object Reload : WebViewControllerAction()
    data class Clear(val value: Boolean) : WebViewControllerAction()
}

sealed class WebViewControllerEffect {
    data class GoBack(val value: Boolean) : WebViewControllerEffect()
    data class ShowWebView(val show: Boolean) : WebViewControllerEffect()
    data class Dialog(val title: String, val message: String) : WebViewControllerEffect()
    data class Clear(val value: Boolean) : WebViewControllerEffect()
}
