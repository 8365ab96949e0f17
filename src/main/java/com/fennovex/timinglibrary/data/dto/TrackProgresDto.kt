/*
 * Gson parses one progress entry from keys rid, sector and sp, where only sp may be fractional.
 */
package com.fennovex.timinglibrary.data.dto

import com.google.gson.annotations.SerializedName

data class TrackProgresDto(
    @SerializedName("rid")
    val rid: Int,
    @SerializedName("sector")
    val sector: Int,
    @SerializedName("sp")
    val sp: Double
)
