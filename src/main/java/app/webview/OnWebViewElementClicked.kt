/*
 * Action reporting a WebView element click as a JSON string.
 */
package app.webview

data class OnWebViewElementClicked(
    val json: String,
) : WebViewAction()
