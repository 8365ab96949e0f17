package com.ixsafen.fenrinex.shared.services

import com.ixsafen.fenrinex.style.players.videos.BlazeVideosPlayerStyle

/** The styles that a player takes when its opener gives none. */
internal object DefaultPlayerStyles {
    val videosPlayerStyle: BlazeVideosPlayerStyle
        get() = BlazeVideosPlayerStyle()
}
