/*
 * Serializable data for a collection listing modal: a title, a collection type, two counts and the
 * allVideosCollection flag.
 */
package com.fennovex.officialmotogp.playlist_common.entity

import com.fennovex.officialmotogp.common_domain.entity.CollectionType
import kotlinx.serialization.Serializable

@Serializable
data class CollectionListingModalData(
    val title: String,
    val type: CollectionType,
    val numberOfDetails: Int,
    val numberOfChildDetails: Int,
    val allVideosCollection: Boolean,
) {
    companion object {
        /**
         * A blank value: empty title, the default playlist type, zero for both counts and
         * allVideosCollection false.
         */
        val defaultInstance = CollectionListingModalData(
            title = "",
            type = CollectionType.defaultPlaylist,
            numberOfDetails = 0,
            numberOfChildDetails = 0,
            allVideosCollection = false
        )
    }
}
