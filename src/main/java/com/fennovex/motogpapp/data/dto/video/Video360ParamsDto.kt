/*
 * Read-only nullable Ints for the maxlat, minlat, initfov and maxfov JSON keys, any of which may
 * be absent.
 */
package com.fennovex.motogpapp.data.dto.video

import com.google.gson.annotations.SerializedName

data class Video360ParamsDto(
    @SerializedName("maxlat")
    val maxlat: Int?,
    @SerializedName("minlat")
    val minlat: Int?,
    @SerializedName("initfov")
    val initfov: Int?,
    @SerializedName("maxfov")
    val maxfov: Int?
)
