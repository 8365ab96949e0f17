package com.ixsafen.fenrinex.ads.models.ui

/** The ad that plays within a list of stories, moments or videos: its kind and its ad tag. */
data class BlazeAdInfoModel(
    val type: String?,
    val tag: String?,
    val context: Map<String, String> = emptyMap(),
)
