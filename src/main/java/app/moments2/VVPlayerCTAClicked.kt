/*
 * UI event for a CTA click, which MomentsViewModel turns into an effect.
 */
package app.moments2

import app.mvi.UiEvent

data class VVPlayerCTAClicked(val url: String, val isDeeplink: Boolean) : ActionBase(), UiEvent
