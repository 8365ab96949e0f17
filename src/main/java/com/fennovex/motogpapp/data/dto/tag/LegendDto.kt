/*
 * Legend entry that supplies a tag's description. MotoGPTagMapper finds it by matching both fid
 * and label.
 */
package com.fennovex.motogpapp.data.dto.tag

import com.google.gson.annotations.SerializedName

data class LegendDto(
    @SerializedName("id") val id: Int?,
    @SerializedName("description") val description: String?,
    @SerializedName("fid") val fid: Int,
    @SerializedName("family") val family: String,
    @SerializedName("label") val label: String
)
