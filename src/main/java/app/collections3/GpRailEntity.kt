/*
 * Rail model for playlist-typed GP content that adds child-rail settings, an item count and an
 * arrow flag, to the detail counts, items and optional sponsor logo.
 */
package app.collections3

import app.rails.RailEntity
import com.fennovex.officialmotogp.common_domain.entity.CollectionType

data class GpRailEntity(
    val type: CollectionType.ByPlaylist,
    val title: String,
    val showMoreArrow: Boolean,
    val items: List<Any>,
    val numberOfItemsOnDetail: Int,
    val numberOfItemsOnChildDetail: Int,
    val numberOfItemsOnChildRail: Int,
    val childShowMoreArrow: Boolean,
    val sponsorLogoUrl: String?,
) : RailEntity()
