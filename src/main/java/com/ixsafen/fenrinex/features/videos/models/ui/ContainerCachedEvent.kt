package com.ixsafen.fenrinex.features.videos.models.ui

import com.ixsafen.fenrinex.data_source.BlazeDataSourceType

/** What a container last loaded its videos for; its cached videos serve it again while this is unchanged. */
internal data class ContainerCachedEvent(
    val dataSource: BlazeDataSourceType,
    val shouldOrderVideosByReadStatus: Boolean,
    val containerId: String,
)
