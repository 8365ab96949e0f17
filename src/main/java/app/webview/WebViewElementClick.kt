/*
 * Event forwarding a WebView element click, as JSON, as a UI event.
 */
package app.webview

import app.mvi.UiEvent

data class WebViewElementClick(
    val json: String,
) : WebViewSource(), UiEvent
