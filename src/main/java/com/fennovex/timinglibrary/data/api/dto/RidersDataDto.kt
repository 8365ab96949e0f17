/*
 * Gson model for one rider entry, where JSON "color" maps to backgroundColor; every field is
 * nullable.
 */
package com.fennovex.timinglibrary.data.api.dto

import com.google.gson.annotations.SerializedName

data class RidersDataDto(
    @SerializedName("color")
    val backgroundColor: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("rider_number")
    val riderNumber: String?,
    @SerializedName("text_color")
    val textColor: String?
)
