/*
 * Pairs a video's metadata with an AccessDto and a list of CDN strings; each stays null when its
 * key is absent.
 */
package com.fennovex.officialmotogp.video_player_data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VideoPlayerResponse(
    @SerialName("video_info") val videoInfoDto: VideoInfoDto? = null,
    @SerialName("access") val access: AccessDto? = null,
    @SerialName("cdns") val cdns: List<String>? = null
)
