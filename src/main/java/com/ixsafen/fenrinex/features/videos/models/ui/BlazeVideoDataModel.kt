package com.ixsafen.fenrinex.features.videos.models.ui

/** A video as the SDK's prefetching takes it: its id and the address of its media. */
internal data class BlazeVideoDataModel(val id: String, val url: String?)

internal fun List<VideoModel>.toBlazeVideoDataModel(): List<BlazeVideoDataModel> = map { BlazeVideoDataModel(it.id, it.videoUrl) }
