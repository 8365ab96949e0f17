package player

/** The user played or paused the player ([playWhenReady] is what was asked). */
data class PlayerUiAction(val playWhenReady: Boolean) : PlayerEvent()
