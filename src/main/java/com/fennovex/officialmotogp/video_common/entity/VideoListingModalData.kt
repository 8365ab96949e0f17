/*
 * Serializable listing data with a title, a collection type read from the JSON key collectionType,
 * and a count of details.
 */
package com.fennovex.officialmotogp.video_common.entity

import com.fennovex.officialmotogp.common_domain.entity.CollectionType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VideoListingModalData(
    val title: String,
    @SerialName("collectionType")
    val type: CollectionType,
    val numberOfDetails: Int
){
    companion object{
        /**
         * Shared constant with an empty title, the defaultPlaylist type and zero details.
         */
        val EMPTY = VideoListingModalData(
            title = "",
            type = CollectionType.defaultPlaylist,
            numberOfDetails = 0
        )
    }
}
