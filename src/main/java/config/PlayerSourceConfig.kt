package config

import playlist.MomentsItem

/**
 * Where a videos player shows and how it takes overlay requests: [Standard], the SDK's player screen
 * opened from a widget; [Forced], an inline player taken to full screen; [Other], a player inside
 * the app's container.
 */
sealed class PlayerSourceConfig {
    /** [Forced] plays the list and shows the overlay as asked; [OverlayMode] shows one item with a fixed overlay. */
    sealed class Mode {
        data object Forced : Mode()
    }

    /** A config whose [mode] says how it takes overlay requests. */
    sealed class WithMode : PlayerSourceConfig() {
        abstract val mode: Mode
    }

    data class Standard(override val mode: Mode, val style: PlayerStyle = PlayerStyle()) : WithMode()

    data class Forced(override val mode: Mode, val style: PlayerStyle = PlayerStyle()) : WithMode()

    data class Other(val style: PlayerStyle = PlayerStyle()) : PlayerSourceConfig()
}

/** A player that shows one item, over which the overlay stays as it is. */
data object OverlayMode : PlayerSourceConfig.Mode()

/** The items of an overlay player: the user does not move from them to others. */
fun asOverlayList(items: List<MomentsItem>): List<MomentsItem> = items.map { it.copy(isNavigationAllowed = false) }
