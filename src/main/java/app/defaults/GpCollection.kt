/*
 * Describes a dark-mode collection playlist screen that carries more than the plain collection
 * destination: a collection reference value and type, a child rail count and a show-more arrow
 * flag.
 */
package app.defaults

import app.modal.feature.ScreenConfig
import app.modal.feature.ToolbarAnalytics
import app.modal.feature.ToolbarInfo
import app.placeholder.TextValue

data class GpCollection(
    val id: Long,
    val collectionReferenceValue: String,
    val collectionReferenceType: String,
    val title: String,
    val numberOfDetailItems: Int,
    val numberChildDetailItems: Int,
    val numberChildRailItems: Int,
    val childShowMoreArrow: Boolean,
    val fromAllVideos: Boolean
) : ToolbarAnalytics {
    override val route: String
        get() = "gp_collection_playlist"
    override val isDarkMode: Boolean
        get() = true
    /**
     * Built once at construction, while route and params are getters; no field has a default here,
     * so callers must supply every value.
     */
    override val info: ToolbarInfo = ScreenConfig(TextValue(title))

    /**
     * Keys it shares with the other collection destinations keep the same names, so the receiving
     * screen can read id, title, counts and the all-videos flag the same way.
     */
    override val params: Map<String, Any?>
        get() = mapOf(
            "collection_list_playlist" to id,
            "collection_list_collection_reference_value" to collectionReferenceValue,
            "collection_list_collection_reference_type" to collectionReferenceType,
            "collection_param_title" to title,
            "collection_param_default_number_elements" to numberOfDetailItems,
            "collection_param_child_default_number_elements" to numberChildDetailItems,
            "collection_param_child_rail_number_elements" to numberChildRailItems,
            "collection_param_child_show_more_arrow" to childShowMoreArrow,
            "collection_param_track_all_videos_screen" to fromAllVideos,
        )
}
