/*
 * Maps one related-video JSON object to nullable String fields, and the annotations map snake_case
 * keys such as "video_nid" onto the property names.
 */
package com.fennovex.motogpapp.data.dto.video

import com.google.gson.annotations.SerializedName

data class RelatedDto(
    @SerializedName("access")
    val access: String?,
    @SerializedName("video_nid")
    val videoNid: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("title_en")
    val titleEn: String?,
    @SerializedName("landing")
    val landing: String?,
    @SerializedName("urlimage")
    val urlimage: String?
)
