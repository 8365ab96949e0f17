/*
 * Gson model of one live feed entry; @SerializedName maps the JSON keys, including the digit-led
 * "360v_params", onto mutable, nullable properties, so absent keys simply stay null.
 */
package com.fennovex.motogpapp.data.dto.video

import com.google.gson.annotations.SerializedName

data class LiveFeedDto(

    @SerializedName("360v_params")
    var vParams: VParamsDto?,

    @SerializedName("audio_tracks")
    var audioTracks: List<AudioTrackDto>?,

    @SerializedName("icon_url")
    var iconUrl: String?,

    @SerializedName("label")
    var label: String?,

    @SerializedName("protocols")
    var protocols: ProtocolsDto?,

    @SerializedName("thumbnail_url")
    var thumbnailUrl: String?,

    @SerializedName("id")
    var id: String?,
)
