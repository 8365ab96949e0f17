/*
 * Serializable settings for a collection listing modal: title, collection type, counts of details,
 * child details and child rails, and arrow flags. EMPTY is a blank default.
 */
package com.fennovex.officialmotogp.playlist_common.entity

import com.fennovex.officialmotogp.common_domain.entity.CollectionType
import kotlinx.serialization.Serializable

@Serializable
data class GpCollectionListingModalData(
    val title: String,
    val type: CollectionType,
    val numberOfDetails: Int,
    val numberOfChildDetails: Int,
    val numberOfChildRail: Int,
    val childShowMoreArrow: Boolean,
    val fromAllVideos : Boolean = false
) {
    companion object {
        /**
         * Arguments in order: blank title, defaultPlaylist type, all three counts zero, child
         * arrow shown, and fromAllVideos false.
         */
        val EMPTY = GpCollectionListingModalData("", CollectionType.defaultPlaylist, 0, 0, 0, true, false)
    }
}
