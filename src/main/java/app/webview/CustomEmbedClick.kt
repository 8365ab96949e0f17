/*
 * Event asking to open a custom embed URL, with an optional fallback URL.
 */
package app.webview

import app.mvi.UiEvent

data class CustomEmbedClick(
    val url: String,
    val fallbackUrl: String?,
) : WebViewSource(), UiEvent
