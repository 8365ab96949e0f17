/*
 * Gson reads an audio track's identifier and label into immutable, nullable properties.
 */
package com.fennovex.motogpapp.data.dto.video

import com.google.gson.annotations.SerializedName

data class AudioTrackXDto(
    @SerializedName("identifier")
    val identifier: String?,
    @SerializedName("label")
    val label: String?
)
