package app.video.player

import app.content4.VideoEntity

/**
 * Equality covers isPlaying, so the same video playing and not playing compares unequal.
 */
public data class PlayerRelatedVideoEntity(
    val data: VideoEntity,
    val isPlaying: Boolean,
) {
    // Content card extras are never set for related videos.
    override fun toString(): String =
        "PlayerRelatedVideoEntity(data=$data, isPlaying=$isPlaying, contentCardExtras=null)"
}
