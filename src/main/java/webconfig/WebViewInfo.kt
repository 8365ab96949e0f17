package webconfig

import app.webview.WebViewState

/**
 * What the web page screen tells its caller (in no file; written from its caller,
 * app/webview/WebContentKt): its view model's events and the page's actions, the page's title and its
 * loading state.
 */
class WebViewInfo(
    val onEvent: (Any) -> Unit = {},
    val updateTitle: (String?) -> Unit = {},
    val updateLoadingState: (WebViewState) -> Unit = {},
)
