/*
 * Effect that makes the screen open a web page under a title.
 */
package app.ui.standings

import app.mvi.UiEvent

public data class OpenWebView(
    val url: String,
    val title: String,
) : StandingsEffect(), UiEvent
