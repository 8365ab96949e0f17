/*
 * Gson fills a feed's label, type, group, protocols and audio tracks from snake_case JSON keys.
 */
package com.fennovex.motogpapp.data.dto.video

import com.google.gson.annotations.SerializedName

data class FeedXDto(
    @SerializedName("label")
    val label: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("group_id")
    val groupId: Int?,
    @SerializedName("protocols")
    val protocols: ProtocolsXDto?,
    @SerializedName("audio_tracks")
    val audioTracks: List<AudioTrackXDto>?,
    @SerializedName("360v_params")
    val video360Params: Video360ParamsDto?
)
