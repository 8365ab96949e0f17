/*
 * Describes a dark-mode detail screen for one playlist as a toolbar analytics destination; the
 * toolbar shows title, while params carry both title and playlistTitle with the child counts and
 * flags.
 */
package app.defaults

import app.modal.feature.ScreenConfig
import app.modal.feature.ToolbarAnalytics
import app.modal.feature.ToolbarInfo
import app.placeholder.TextValue

data class GpDetailDestination(
    val playlistId: Long = -1L,
    val title: String = "",
    val playlistTitle: String = "",
    val numberChildDetailItems: Int = 10,
    val numberChildRailItems: Int = 4,
    val childShowMoreArrow: Boolean = true,
    val fromAllVideos: Boolean = false
) : ToolbarAnalytics {

    override val route: String = "gp_detail"
    override val isDarkMode: Boolean = true
    override val info: ToolbarInfo = ScreenConfig(TextValue(title))

    /**
     * With no arguments this yields playlist -1, ten child items, four rail items, the arrow shown
     * and the all-videos flag off.
     */
    override val params: Map<String, Any?>
        get() = mapOf(
            "collection_list_playlist" to playlistId,
            "collection_list_playlist_title" to playlistTitle,
            "collection_param_title" to title,
            "collection_param_child_default_number_elements" to numberChildDetailItems,
            "collection_param_child_rail_number_elements" to numberChildRailItems,
            "collection_param_child_show_more_arrow" to childShowMoreArrow,
            "collection_param_track_all_videos_screen" to fromAllVideos,
        )
}
