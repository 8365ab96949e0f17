/*
 * Holds one video's metadata decoded from JSON by kotlinx.serialization; each field defaults to
 * null, so a missing key leaves it null instead of failing decoding.
 */
package com.fennovex.officialmotogp.video_player_data.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * The opt-in covers JsonNames, which also accepts access_type as the key for access.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class VideoInfoDto(
    @SerialName("title") val title: String? = null,
    @SerialName("video_nid") val id: String? = null,
    @SerialName("url_image") val imageUrl: String? = null,
    @SerialName("duration_range") val durationRange: String? = null,
    @SerialName("access") @JsonNames("access_type") val access: String? = null,
    @SerialName("event") val titleLiveVideo: String? = null,
    @SerialName("category") val category: String? = null,
    @SerialName("session") val session: String? = null,
    @SerialName("sid") val year: Int? = null
)
