/*
 * Event asking the view model to load the given URL.
 */
package app.webview

data class LoadUrl(
    val url: String,
) : WebViewSource()
