package com.fennovex.officialmotogp.video_player_domain.entity

import app.video.player.VideoPlayerParcel

/** A video that the player can play: [url] is its stream (HLS manifest). */
data class PlayerVideo(
    val id: String?,
    val title: String,
    val url: String,
    val imageUrl: String?,
    val isLive: Boolean,
)

/**
 * What the video gateway answers for a video: one the user may watch, or the reason why not
 * (app.video.player.RegisterRequired, VideoPassRequired, IPAddressLimitation).
 */
sealed interface VideoToPlay {
    data class Playable(val video: PlayerVideo) : VideoToPlay

    data class Denied(val reason: VideoPlayerParcel) : VideoToPlay
}
