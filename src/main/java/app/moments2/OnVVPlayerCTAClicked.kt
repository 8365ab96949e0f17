/*
 * Effect carrying a clicked CTA's url and deeplink flag to the screen.
 */
package app.moments2

data class OnVVPlayerCTAClicked(val url: String, val isDeeplink: Boolean) : ActionSource()
