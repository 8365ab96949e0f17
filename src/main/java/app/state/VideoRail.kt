/*
 * Describes one titled rail of videos with its collection type, arrow flag, detail item count and
 * optional sponsor logo.
 */
package app.state

import app.content4.VideoEntity
import app.rails.RailEntity
import com.fennovex.officialmotogp.common_domain.entity.CollectionType

data class VideoRail(
    val type: CollectionType,
    val title: String,
    val showMoreArrow: Boolean,
    val items: List<VideoEntity>,
    val numberOfItemsOnDetail: Int,
    val sponsorLogoUrl: String?,
): RailEntity() {
    /**
     * Folds the fields in constructor order with the multiplier 31. It uses the same fields as the
     * generated equals, so equal rails hash alike.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = result * 31 + title.hashCode()
        result = result * 31 + showMoreArrow.hashCode()
        result = result * 31 + items.hashCode()
        // The item count is added as a raw Int, and a null sponsorLogoUrl below contributes 0.
        result = result * 31 + numberOfItemsOnDetail
        result = result * 31 + (sponsorLogoUrl?.hashCode() ?: 0)
        // The trailing factor accounts for the always-null content card extras.
        return result * 31
    }

    /**
     * Prints under the name VideoRailEntity and always reports contentCardExtras as null.
     */
    override fun toString(): String =
        "VideoRailEntity(type=$type, title=$title, showMoreArrow=$showMoreArrow, items=$items, " +
            "numberOfItemsOnDetail=$numberOfItemsOnDetail, sponsorLogoUrl=$sponsorLogoUrl, contentCardExtras=null)"
}
