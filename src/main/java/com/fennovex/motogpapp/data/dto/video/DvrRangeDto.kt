/*
 * Holds a range's start and end as nullable, mutable Long values.
 */
package com.fennovex.motogpapp.data.dto.video

import com.google.gson.annotations.SerializedName

data class DvrRangeDto(
    @SerializedName("start")
    var start: Long?,
    @SerializedName("end")
    var end: Long?
)
