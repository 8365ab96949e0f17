/*
 * Event forwarding a redirect URL as both a source and UI event.
 */
package app.webview

import app.mvi.UiEvent

data class Redirect(
    val url: String,
) : WebViewSource(), UiEvent
