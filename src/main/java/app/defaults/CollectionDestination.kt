/*
 * Describes a dark-mode collection playlist screen as a toolbar analytics destination, with a
 * fixed route, a toolbar config built from the title, and a params map that carries every
 * constructor value under its own key.
 */
package app.defaults

import app.modal.feature.ScreenConfig
import app.modal.feature.ToolbarAnalytics
import app.modal.feature.ToolbarInfo
import app.placeholder.TextValue

data class CollectionDestination(
    val collection: Long = -1,
    val title: String = "",
    val numberDetailItems: Int = 8,
    val numberChildDetailItems: Int = 10,
    val allVideosCollection: Boolean = false,
) : ToolbarAnalytics {
    override val route: String = "collection_playlist"
    override val isDarkMode: Boolean = true
    /**
     * Built once at construction from title, so copy() with a new title also gets a new toolbar
     * title.
     */
    override val info: ToolbarInfo = ScreenConfig(TextValue(title))
    /**
     * A getter, so the map is rebuilt on each read; the default collection of -1 and the empty
     * title pass through as they are.
     */
    override val params: Map<String, Any?>
        get() = mapOf(
            "collection_list_playlist" to collection,
            "collection_param_title" to title,
            "collection_param_default_number_elements" to numberDetailItems,
            "collection_param_child_default_number_elements" to numberChildDetailItems,
            "collection_param_track_all_videos_screen" to allVideosCollection,
        )

    // String form uses the short destination name.
    override fun toString(): String =
        "Collection(collection=$collection, title=$title, numberDetailItems=$numberDetailItems, " +
            "numberChildDetailItems=$numberChildDetailItems, allVideosCollection=$allVideosCollection)"
}
