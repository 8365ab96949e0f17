package rennovan

import com.fennovex.officialmotogp.R
import com.fennovex.officialmotogp.common.base.filter.MotoGpFilter
import app.placeholder.Placeholder
import webview.WebviewText

/**
 * Filter for categories.
 * 
 * @property categories List of available categories
 * @property selected Currently selected category (null if all selected)
 * @property enabled Whether filter is enabled
 */
data class CategoryFilter(
    /**
     * List of available categories.
     */
    val categories: List<MotoGpFilter>,
    val selected: MotoGpFilter?,
    val enabled: Boolean,
    override val isLoading: Boolean,
) : VideoFilter {
    /**
     * Each filter type has one fixed id, shared by every instance of that type.
     */
    override val id: FilterType = FilterType.CATEGORY

    override val isEnabled: Boolean
        get() = enabled

    /**
     * The "All" entry uses id "0", so a category with id "0" resolves to "All" in both filter and
     * allSelected.
     */
    private val allFilter = MotoGpFilter("0", WebviewText.fromResource(R.string.video_hub_all_categories_filter))

    /**
     * List of all filter items including the "All" option.
     */
    override val items: List<MotoGpFilter> = categories + listOf(allFilter)

    /**
     * Currently selected filter item (defaults to "All" if no category selected).
     */
    override val filter: MotoGpFilter =
        selected?.let { sel -> items.firstOrNull { it.id == sel.id } } ?: allFilter

    /**
     * Title of the selected category, if any.
     */
    override val query: Placeholder? = categories.firstOrNull { it.id == selected?.id }?.name

    /**
     * Whether the "All" filter is currently selected.
     */
    override val allSelected = selected == null || selected.id == allFilter.id

    /**
     * The copy keeps categories and selection, and items, filter and query are recomputed from
     * them.
     */
    override fun withLoading(isLoading: Boolean): VideoFilter = copy(isLoading = isLoading)
}
