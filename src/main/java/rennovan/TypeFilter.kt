package rennovan

import com.fennovex.officialmotogp.common.base.filter.MotoGpFilter
import hub.VideoType
import app.placeholder.Placeholder
import webview.WebviewText

/**
 * Filter for video types.
 * 
 * @property types List of available video types
 * @property selected Currently selected video type filter
 */
data class TypeFilter(
    val types: List<VideoType>,
    val selected: MotoGpFilter,
    override val isLoading: Boolean = false,
) : VideoFilter {
    override val id: FilterType = FilterType.TYPE

    /**
     * List of all available type filter items.
     */
    override val items = types.map { with(FilterMappers) { it.toTypeFilter() } }

    /**
     * Always enabled, and no "All" item is added, so allSelected depends only on ALL_VIDEOS.
     */
    override val isEnabled: Boolean = true

    /**
     * Currently selected filter item (defaults to the provided selected filter if not found in items).
     */
    override val filter = items.firstOrNull { it.id == selected.id } ?: selected

    /**
     * Title for the currently selected video type.
     */
    private val selectedTitle =
        WebviewText.textOf(types.firstOrNull { it.id == selected.id }?.name ?: "")

    /**
     * Description of the currently selected video type.
     */
    private val selectedDescription = types.firstOrNull { it.id == selected.id }?.description ?: ""

    /**
     * This becomes empty text when the selected id matches no type, for example a type missing
     * from the list.
     */
    override val query: Placeholder = selectedTitle

    /**
     * Whether "All Videos" type is currently selected.
     */
    override val allSelected = selected.id == VideoType.ALL_VIDEOS.id

    // The type filter never shows a loading state.
    override fun withLoading(isLoading: Boolean): VideoFilter = this
}
