/*
 * Action reporting a redirection to the given URL.
 */
package app.webview

data class OnRedirection(
    val url: String,
) : WebViewAction()
