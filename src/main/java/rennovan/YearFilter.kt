package rennovan

import com.fennovex.officialmotogp.common.base.filter.MotoGpFilter
import app.hub.FilterOption
import app.hub.Year
import webview.WebviewText

/**
 * Filter for seasons (years).
 * 
 * @property years List of available seasons
 * @property selected Currently selected season filter
 * @property isLoading Whether filter is loading
 * @property enabled Whether filter is enabled
 */
data class YearFilter(
    /**
     * List of available filter options (typically Year items).
     */
    val years: List<FilterOption>,
    val selected: MotoGpFilter,
    override val isLoading: Boolean,
    val enabled: Boolean,
) : VideoFilter {
    override val id = FilterType.YEAR
    override val isEnabled: Boolean
        get() = enabled
    override val items = years.map { with(FilterMappers) { it.toYearFilter() } }
    /**
     * If no year matches, the given selection is used as is, even though it is not in items.
     */
    override val filter = items.firstOrNull { it.id == selected.id } ?: selected
    /**
     * Only Year entries whose year equals the selected id give a title. Other options give null.
     */
    override val query = years.filterIsInstance<Year>().firstOrNull { it.year == selected.id }?.year?.let { WebviewText.textOf(it) }
    /**
     * Nothing adds an "All" item here, so "0" means "All" only when it arrives as the selection.
     */
    override val allSelected = selected.id == "0"

    override fun withLoading(isLoading: Boolean): VideoFilter = copy(isLoading = isLoading)
}
