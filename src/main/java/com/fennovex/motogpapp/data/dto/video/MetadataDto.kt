/*
 * Read-only Gson model renaming GP_-prefixed JSON keys to camelCase; even the date and number
 * values stay nullable Strings.
 */
package com.fennovex.motogpapp.data.dto.video

import com.google.gson.annotations.SerializedName

data class MetadataDto(
    @SerializedName("GP_countryIso")
    val gpCountryIso: String?,
    @SerializedName("GP_Date")
    val gpDate: String?,
    @SerializedName("GP_DateSmall")
    val gpDateSmall: String?,
    @SerializedName("GP_number")
    val gpNumber: String?,
)
