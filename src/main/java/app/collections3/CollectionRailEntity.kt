/*
 * Immutable rail model for a playlist-typed collection, with title, arrow flag, untyped items,
 * detail item counts and an optional sponsor logo.
 */
package app.collections3

import app.rails.RailEntity
import com.fennovex.officialmotogp.common_domain.entity.CollectionType

data class CollectionRailEntity(
    val type: CollectionType.ByPlaylist,
    val title: String,
    val showMoreArrow: Boolean,
    val items: List<Any>,
    val numberOfItemsOnDetail: Int,
    val numberOfItemsOnChildDetail: Int,
    val sponsorLogoUrl: String?,
) : RailEntity()
