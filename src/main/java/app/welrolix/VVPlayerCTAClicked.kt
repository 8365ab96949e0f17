/*
 * Event holding a url and an isDeeplink flag; instances with equal fields compare equal.
 */
package app.welrolix

import interaction.UserInteraction

data class VVPlayerCTAClicked(val url: String, val isDeeplink: Boolean) : UiEvent(), UserInteraction
