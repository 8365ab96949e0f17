/*
 * Holds one decoded feed whose HLS stream is reached through protocols, then hls.
 */
package com.fennovex.officialmotogp.video_player_data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * Every field defaults to null, so absent keys still decode; id accepts either "id" or "group_id".
 */
@Serializable
data class FeedDto(
    val protocols: ProtocolContainerDto? = null,
    val label: String? = null,
    val type: String? = null,
    @JsonNames("group_id")
    val id: String? = null,
    @SerialName("audio_tracks")
    val audioTracks: List<String>? = null,
    @SerialName("thumbnail_url")
    val thumbnailUrl: String? = null,
)
