/*
 * Bundles the WebView, its navigator, both client objects and the shared view model into one
 * immutable screen state.
 */
package app.webview

import android.webkit.WebView
import app.mvi.ScreenState

public data class WebViewControllerState(
    val isInitialLoading: Boolean,
    val webViewContainer: WebView?,
    val webViewNavigator: WebViewController?,
    val webViewClient: NavigationWebViewClient,
    val webViewChromeClient: WebViewChromeClient,
    val webViewState: WebViewViewModel,
) : ScreenState
