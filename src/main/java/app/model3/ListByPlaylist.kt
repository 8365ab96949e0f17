/*
 * Describes the video list screen for one playlist. Every constructor parameter has a default, so
 * a bare instance can be created, as the route registration does. The params map exposes all seven
 * fields under fixed keys. Equality, hashing and toString are written by hand over the same seven
 * fields.
 */
package app.model3

import app.compose2.toTitleText
import app.modal.feature.ScreenConfig
import app.modal.feature.ToolbarInfo

/**
 * With no arguments the playlist is -1L, the title is the literal "video_list_title" and the count
 * is 8. Both boolean flags default to false and both extra titles default to empty.
 */
internal class ListByPlaylist(
    val playlist: Long = -1L,
    val title: String = "video_list_title",
    val numberDetailItems: Int = 8,
    val isASeriesCollection: Boolean = false,
    val gpTitle: String  = "",
    val parentPlaylistTitle: String  = "",
    val fromAllVideos: Boolean  = false,
) : ConfigHolder() {

    /**
     * Computed once from title at construction.
     */
    private val listInfo = ScreenConfig(toTitleText(title))

    override val info: ToolbarInfo get() = listInfo
    override val route: String get() = "videoCommon_listByPlaylist"
    override val isDarkMode: Boolean get() = true
    /**
     * Built fresh on each access. Long, Int and Boolean values are boxed as Any.
     */
    override val params: Map<String, Any> get() = mapOf(
            "video_list_playlist" to playlist,
        "video_list_title" to title,
        "video_list_number_elements" to numberDetailItems,
        "video_list_isCollection" to isASeriesCollection,
        "video_list_gp_title" to gpTitle,
        "video_list_playlist_title" to parentPlaylistTitle,
        "video_list_from_all_videos" to fromAllVideos,
    )

    /**
     * Checks all seven fields in declaration order. Two default instances are therefore equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListByPlaylist) return false
        if (playlist != other.playlist) return false
        if (title != other.title) return false
        if (numberDetailItems != other.numberDetailItems) return false
        if (isASeriesCollection != other.isASeriesCollection) return false
        if (gpTitle != other.gpTitle) return false
        if (parentPlaylistTitle != other.parentPlaylistTitle) return false
        return fromAllVideos == other.fromAllVideos
    }

    /**
     * Uses the same seven fields as equals, folded with 31 in the same order. This keeps equal
     * instances hashing alike.
     */
    override fun hashCode(): Int {
        var result = playlist.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + numberDetailItems.hashCode()
        result = 31 * result + isASeriesCollection.hashCode()
        result = 31 * result + gpTitle.hashCode()
        result = 31 * result + parentPlaylistTitle.hashCode()
        result = 31 * result + fromAllVideos.hashCode()
        return result
    }

    override fun toString(): String {
        return "ListByPlaylist(" +
            "playlist=$playlist, " +
            "title=$title, " +
            "numberDetailItems=$numberDetailItems, " +
            "isASeriesCollection=$isASeriesCollection, " +
            "gpTitle=$gpTitle, " +
            "parentPlaylistTitle=$parentPlaylistTitle, " +
            "fromAllVideos=$fromAllVideos" +
            ")"
    }
}
