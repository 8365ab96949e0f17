/*
 * Mutable nullable Ints for the initfov, maxfov, maxlat and minlat JSON keys, the same keys that
 * Video360ParamsDto reads.
 */
package com.fennovex.motogpapp.data.dto.video

import com.google.gson.annotations.SerializedName

data class VParamsDto(
    @SerializedName("initfov")
    var initfov: Int?,
    @SerializedName("maxfov")
    var maxfov: Int?,
    @SerializedName("maxlat")
    var maxlat: Int?,
    @SerializedName("minlat")
    var minlat: Int?
)
