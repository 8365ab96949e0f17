/*
 * Gson maps the JSON identifier and label keys into mutable, nullable fields.
 */
package com.fennovex.motogpapp.data.dto.video

import com.google.gson.annotations.SerializedName

data class AudioTrackDto(

    @SerializedName("identifier")
    var identifier: String?,
    @SerializedName("label")
    var label: String?
)
