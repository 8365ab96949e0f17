package com.fennovex.officialmotogp.video_player_domain.entity

/**
 * The live stream that the video gateway offers now: [sourceUrl] is where the player reads its
 * manifest, [details] who may watch it.
 */
data class LiveVideo(
    val id: String?,
    val title: String?,
    val sourceUrl: String?,
    val imageUrl: String?,
    val details: LiveVideoDetails,
)

/** Who may watch a live stream: subscribers only, or any signed-in (registered) user. */
data class LiveVideoDetails(
    val requiresSubscription: Boolean,
    val requiresRegistration: Boolean,
)
