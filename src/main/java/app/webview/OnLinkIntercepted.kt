/*
 * Action reporting that a link with this URL was intercepted.
 */
package app.webview

data class OnLinkIntercepted(
    val url: String,
) : WebViewAction()
