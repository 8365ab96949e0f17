/*
 * Holds one video bar entry parsed by Gson: its start and end times, title, local offset, sprite
 * data, optional legends and content items.
 */
package com.fennovex.motogpapp.data.dto.tag

import com.google.gson.annotations.SerializedName

data class VideobarDto(
    @SerializedName("initime") val initime: Int,
    @SerializedName("endtime") val endtime: Int,
    @SerializedName("title") val title: String,
    @SerializedName("local_gmt") val localGmt: Int,
    @SerializedName("vsprite") val vsprite: Any,
    @SerializedName("legends") val legends: List<LegendDto>?,
    @SerializedName("content") val content: List<ContentDto>

)
