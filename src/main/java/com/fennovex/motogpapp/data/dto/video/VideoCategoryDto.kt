/*
 * Holds the nullable id and name strings of one video category object.
 */
package com.fennovex.motogpapp.data.dto.video

import com.google.gson.annotations.SerializedName

data class VideoCategoryDto(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?
)
