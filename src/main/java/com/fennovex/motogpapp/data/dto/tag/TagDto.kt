package com.fennovex.motogpapp.data.dto.tag

import com.google.gson.annotations.SerializedName

// In no file; written from MotoGPTagMapper, which matches a tag to a legend on fid and label.
data class TagDto(
    @SerializedName("fid") val fid: Int?,
    @SerializedName("label") val label: String?
)
