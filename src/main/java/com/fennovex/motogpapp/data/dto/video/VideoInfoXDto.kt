/*
 * Holds one video's details, which Gson maps from snake_case JSON keys onto camelCase properties
 * through each SerializedName annotation.
 */
package com.fennovex.motogpapp.data.dto.video

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable because Gson leaves any absent key as null, so callers must check
 * each value before use; duration is the only numeric field, and a non-integer value there makes
 * parsing fail.
 */
data class VideoInfoXDto(
    @SerializedName("video_id")
    val videoId: String?,

    @SerializedName("access_type")
    val accessType: String?,

    @SerializedName("video_nid")
    val videoNid: String?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("title_en")
    val titleEn: String?,

    @SerializedName("video_cid")
    val videoCid: String?,

    @SerializedName("video_eid")
    val videoEid: String?,

    @SerializedName("video_ssid")
    val videoSsid: String?,

    @SerializedName("duration")
    val duration: Int?,

    @SerializedName("duration_range")
    val durationRange: String?,

    @SerializedName("event")
    val event: String?,

    @SerializedName("category")
    val category: String?,

    @SerializedName("session")
    val session: String?,

    @SerializedName("landing")
    val landing: String?,

    @SerializedName("url_image")
    val urlImage: String?,

    @SerializedName("type")
    val type: String?,

    @SerializedName("clips_and_tags_url")
    val clipsAndTagsUrl: String?
)
