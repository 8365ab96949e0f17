/*
 * Serializable settings for a detail modal whose type can only be a by-playlist collection. It
 * carries both its own title and the playlist title. Unlike the listing data, fromAllVideos has no
 * default and must be passed.
 */
package com.fennovex.officialmotogp.playlist_common.entity

import com.fennovex.officialmotogp.common_domain.entity.CollectionType
import kotlinx.serialization.Serializable

@Serializable
data class GpDetailModalData(
    val title: String,
    val playlistTitle: String,
    val type: CollectionType.ByPlaylist,
    val numberOfChildDetails: Int,
    val numberOfChildRail: Int,
    val childShowMoreArrow: Boolean,
    val fromAllVideos : Boolean
) {
    /**
     * EMPTY sets both titles blank and both child counts to zero. It shows the child arrow and
     * sets fromAllVideos to false, matching the listing data's EMPTY.
     */
    companion object {
        /**
         * Passing defaultPlaylist as type means it is a ByPlaylist.
         */
        val EMPTY =
            GpDetailModalData("", "", CollectionType.defaultPlaylist, 0, 0, true, false)
    }
}
