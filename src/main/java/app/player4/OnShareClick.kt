/*
 * Screen event with the title and url to share; equal when both match.
 */
package app.player4

data class OnShareClick(val title: String, val url: String) : ScreenEventBase()
