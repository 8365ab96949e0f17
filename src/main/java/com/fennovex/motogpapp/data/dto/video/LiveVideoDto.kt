/*
 * Gson model; cdns and videoInfo are nullable, while dvrRange alone is declared non-null.
 */
package com.fennovex.motogpapp.data.dto.video

import com.google.gson.annotations.SerializedName

data class LiveVideoDto(

    @SerializedName("cdns")
    var cdns: List<CdnDto>?,

    @SerializedName("video_info")
    var videoInfo: LiveVideoInfoDto?,

    @SerializedName("dvr_range")
    var dvrRange: DvrRangeDto,
)
