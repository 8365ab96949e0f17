/*
 * Page to load: URL, optional base URL and extra HTTP headers.
 */
package app.webview

data class Url(
    @JvmField val url: String,
    val baseUrl: String?,
    val additionalHttpHeaders: Map<String, String>,
) : WebViewEvent()
