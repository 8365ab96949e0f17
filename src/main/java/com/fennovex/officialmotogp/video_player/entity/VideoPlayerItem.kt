package com.fennovex.officialmotogp.video_player.entity

import com.fennovex.officialmotogp.video_player_domain.entity.VideoPlayerType

/** A tab under the portrait player: the related videos of [TypeItem.type], or the video's description. */
sealed interface VideoPlayerItem {
    data class TypeItem(val type: VideoPlayerType) : VideoPlayerItem

    data class ContentItem(val media: String) : VideoPlayerItem
}
