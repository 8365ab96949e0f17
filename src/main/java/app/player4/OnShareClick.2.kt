package app.player4

/**
 * Screen event holding the title and url to share.
 */
internal data class OnShareClick(val title: String, val url: String) : ScreenEventBase()
