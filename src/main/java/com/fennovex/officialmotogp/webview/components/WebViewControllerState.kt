package com.fennovex.officialmotogp.webview.components

import android.content.Context
import android.webkit.WebView
import app.mvi.UiIntent
import com.fennovex.officialmotogp.common.base.viewmodel.Action
import app.webview.NavigationWebViewClient
import app.webview.Url
import app.webview.WebViewChromeClient
import app.webview.WebViewController
import app.webview.WebViewViewModel

/**
 * The web view that a screen shows (app/webview/WebContentKt's page screen): made once, with its
 * navigation controller, and the pages asked for; the page's state (the page to show, its loading,
 * title and errors) and the web view's clients, which keep it.
 */
data class WebViewControllerState(
    val isInitialLoading: Boolean = true,
    val webView: WebView? = null,
    val controller: WebViewController? = null,
    val history: WebViewHistory = WebViewHistory(),
    val stateHolder: WebViewViewModel = WebViewViewModel(Url("", "", emptyMap())),
    val client: NavigationWebViewClient = NavigationWebViewClient(),
    val chromeClient: WebViewChromeClient = WebViewChromeClient(),
)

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
    /** An action of the page screen that is its caller's to take (a link to open outside, ...). */
    data class Page(val action: Action) : WebViewControllerEffect()
}
