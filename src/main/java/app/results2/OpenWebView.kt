/*
 * Carries a URL and title as both a UI state and a UI event.
 */
package app.results2

import app.mvi.UiEvent

data class OpenWebView(val url: String, val title: String): UiState(), UiEvent
