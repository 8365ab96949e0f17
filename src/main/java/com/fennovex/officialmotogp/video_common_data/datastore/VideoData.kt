package com.fennovex.officialmotogp.video_common_data.datastore

import datastore.DataStoreData
import kotlinx.serialization.Serializable

/**
 * videoPass has no default, so stored data lacking that key fails to decode.
 */
@Serializable
data class VideoData(
    val videoPass: Boolean
) : DataStoreData
