/*
 * Carries one video id; decoding fails if videoId is absent, having no default.
 */
package com.fennovex.officialmotogp.video_player.entity

import kotlinx.serialization.Serializable

@Serializable
data class VideoInfoFromWeb(
    val videoId: Long
)
