package com.fennovex.motogpapp.data.dto.video

import com.google.gson.annotations.SerializedName

// In no file; written from VideoDtoMappers, which reads a CDN's label and feeds.
data class CdnDto(
    @SerializedName("label") val label: String?,
    @SerializedName("feeds") val feeds: List<LiveFeedDto?>?
)

data class CdnXDto(
    @SerializedName("feeds") val feeds: List<FeedXDto?>?
)

// In no file: a search hit; nothing reads its fields, so it is written without members.
class HitDto
