/*
 * Action reporting a custom embed click with its URL and optional fallback.
 */
package app.webview

data class OnCustomEmbedClicked(
    val url: String,
    val fallbackUrl: String?,
) : WebViewAction()
