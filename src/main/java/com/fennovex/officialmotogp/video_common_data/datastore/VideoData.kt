/*
 * Wraps the videoPass boolean in a serializable DataStoreItem type.
 */
package com.fennovex.officialmotogp.video_common_data.datastore

import com.fennovex.officialmotogp.datastore.DataStoreItem
import kotlinx.serialization.Serializable

@Serializable
data class VideoData(
    val videoPass: Boolean
) : DataStoreItem
