/*
 * Describes the video list screen for one content reference. It exposes a fixed route, dark mode,
 * toolbar info built from the title, and navigation params keyed by fixed strings. Equality,
 * hashing and toString are written by hand over the four constructor fields.
 */
package app.model3

import app.compose2.toTitleText
import app.modal.feature.ScreenConfig
import app.modal.feature.ToolbarInfo

internal class ListByContentReference(
    val numberDetailItems: Int,
    val contentReferenceValue: String,
    val contentReferenceType: String,
    val title: String,
) : ConfigHolder() {

    /**
     * Built once at construction from title. Because title is a val, the toolbar info always
     * matches it.
     */
    private val listInfo = ScreenConfig(toTitleText(title))

    override val info: ToolbarInfo get() = listInfo
    override val route: String get() = "videoCommon_listByContentReference"
    override val isDarkMode: Boolean get() = true
    /**
     * A new map is built on every access. The Int count is stored boxed under
     * "video_list_number_elements", so readers must cast it back.
     */
    override val params: Map<String, Any> get() = mapOf(
        "video_list_content_reference_value" to contentReferenceValue,
        "video_list_content_reference_type" to contentReferenceType,
        "video_list_title" to title,
        "video_list_number_elements" to numberDetailItems,
    )

    /**
     * This compares the same four fields that hashCode combines. Any field added to the class must
     * be added to both methods, or equal objects could hash differently.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListByContentReference) return false
        if (contentReferenceValue != other.contentReferenceValue) return false
        if (contentReferenceType != other.contentReferenceType) return false
        if (title != other.title) return false
        return numberDetailItems == other.numberDetailItems
    }

    /**
     * The hash is folded in a fixed order, value, type, title, count, with a multiplier of 31 at
     * each step.
     */
    override fun hashCode(): Int {
        var result = contentReferenceValue.hashCode()
        result = 31 * result + contentReferenceType.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + numberDetailItems.hashCode()
        return result
    }

    override fun toString(): String {
        return "ListByContentReference(" +
            "contentReferenceValue=$contentReferenceValue, " +
            "contentReferenceType=$contentReferenceType, " +
            "title=$title, " +
            "numberDetailItems=$numberDetailItems" +
            ")"
    }
}
