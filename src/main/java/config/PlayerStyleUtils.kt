package config

import com.ixsafen.fenrinex.style.players.videos.BlazeVideosPlayerCtaStyle

/** The look of a videos player that its configuration carries: its CTA's, when it has one. */
data class PlayerStyle(val cta: BlazeVideosPlayerCtaStyle? = null)

object PlayerStyleUtils {
    fun style(config: PlayerSourceConfig): PlayerStyle = when (config) {
        is PlayerSourceConfig.Standard -> config.style
        is PlayerSourceConfig.Forced -> config.style
        is PlayerSourceConfig.Other -> config.style
    }

    /** Whether the player is an inline one taken to full screen. */
    fun isFullScreen(config: PlayerSourceConfig): Boolean = config is PlayerSourceConfig.Forced
}
