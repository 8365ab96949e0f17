/*
 * Describes the portrait player's screen: the state it draws, the events sent to it and the
 * effects it emits once. The tabs are held as VideoPlayerItem values, so an effect or event can
 * refer to a tab either by the item itself or by its position in items.
 */
package com.fennovex.officialmotogp.video_player.screen

import app.content4.VideoEntity
import app.event.AccessLevel
import app.sso.SsoType
import com.fennovex.officialmotogp.common_domain.ErrorType
import com.fennovex.officialmotogp.sso_domain.entity.User
import com.fennovex.officialmotogp.video_player.entity.VideoPlayerItem

/** The portrait player: the user, the video and the tabs under it. */
data class VideoPlayerScreenState(
    val user: User? = null,
    val isLoading: Boolean = true,
    val video: VideoEntity? = null,
    val items: List<VideoPlayerItem> = emptyList(),
    val error: ErrorType? = null,
)

/**
 * What happens on the portrait player's screen. ItemClicked hands back one of the entries of
 * VideoPlayerScreenState.items.
 */
sealed interface VideoPlayerEvent {
    data object None : VideoPlayerEvent
    data object Refresh : VideoPlayerEvent
    data object PlayVideo : VideoPlayerEvent
    data class ItemClicked(val item: VideoPlayerItem) : VideoPlayerEvent
    data class SelectVideo(val video: VideoEntity) : VideoPlayerEvent
    data class NavigateTo(val route: SsoType) : VideoPlayerEvent
    data object Idle : VideoPlayerEvent
    data object RefreshToken : VideoPlayerEvent
    data class AccessChanged(val access: AccessLevel) : VideoPlayerEvent
}

/**
 * What the portrait player does once.
 */
sealed interface VideoPlayerEffect {
    data object None : VideoPlayerEffect
    /** Play the video [mediaId]; [url] is its page. */
    data class PlayVideo(val mediaId: String, val url: String) : VideoPlayerEffect
    /** Show the tab at [index]. */
    data class Playback(val index: Int) : VideoPlayerEffect
    data class Navigate(val route: SsoType) : VideoPlayerEffect
    data object Idle : VideoPlayerEffect
    /**
     * Names the video by its numeric id, not by the string mediaId that PlayVideo takes.
     */
    data class ShowVideo(val videoId: Long) : VideoPlayerEffect
}
