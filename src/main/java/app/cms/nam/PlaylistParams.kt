/*
 * Playlist widget parameters: the playlist id, three display flags and two optional element
 * counts, compared by value across all six fields.
 */
package app.cms.nam

import com.pl.library.cms.nam.domain.entity.NamWidgetParams

class PlaylistParams(
    val playlistId: Long?,
    val displayVideos: Boolean,
    val displayNews: Boolean,
    val showMoreArrow: Boolean,
    val maxRailElements: Int?,
    val defaultDetailElements: Int?
) : NamWidgetParams() {
    /**
     * Every field takes part. Params that differ only in a count, for example a maxRailElements of
     * 5 versus null, are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlaylistParams) return false
        if (playlistId != other.playlistId) return false
        if (displayVideos != other.displayVideos) return false
        if (displayNews != other.displayNews) return false
        if (showMoreArrow != other.showMoreArrow) return false
        if (maxRailElements != other.maxRailElements) return false
        if (defaultDetailElements != other.defaultDetailElements) return false
        return true
    }

    /**
     * Folds the six fields with multiplier 31 in declaration order. Each nullable field adds 0
     * when null, which keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int {
        var result = playlistId?.hashCode() ?: 0
        result = 31 * result + displayVideos.hashCode()
        result = 31 * result + displayNews.hashCode()
        result = 31 * result + showMoreArrow.hashCode()
        result = 31 * result + (maxRailElements?.hashCode() ?: 0)
        result = 31 * result + (defaultDetailElements?.hashCode() ?: 0)
        return result
    }

    /**
     * playlistId is printed under the label "id".
     */
    override fun toString(): String {
        return "Params(id=$playlistId, displayVideos=$displayVideos, displayNews=$displayNews, showMoreArrow=$showMoreArrow, maxRailElements=$maxRailElements, defaultDetailElements=$defaultDetailElements)"
    }
}
