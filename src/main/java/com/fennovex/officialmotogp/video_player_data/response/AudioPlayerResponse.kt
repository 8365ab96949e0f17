/*
 * Top-level audio player response that groups the metadata, the access details and the CDN list.
 */
package com.fennovex.officialmotogp.video_player_data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Each cdns item stays a raw JsonElement, so its structure is not decoded into a typed class here.
 */
@Serializable
data class AudioPlayerResponse(
    @SerialName("video_info") val audioInfoDto: AudioInfoDto? = null,
    @SerialName("access") val access: AccessDto? = null,
    @SerialName("cdns") val cdns: List<JsonElement>? = null
)
