package rennovan

import com.fennovex.officialmotogp.R
import com.fennovex.officialmotogp.common.base.filter.MotoGpFilter
import webview.WebviewText

/**
 * Filter for events.
 * 
 * @property events List of available events
 * @property selected Currently selected event (null if all selected)
 * @property enabled Whether filter is enabled
 */
data class EventFilter(
    /**
     * List of available events.
     */
    val events: List<MotoGpFilter>,
    val selected: MotoGpFilter?,
    val enabled: Boolean,
    override val isLoading: Boolean,
) : VideoFilter {
    /**
     * Each filter type has one fixed id, shared by every instance of that type.
     */
    override val id: FilterType = FilterType.EVENT

    override val isEnabled: Boolean
        get() = enabled

    /**
     * The "All" entry is appended after the events with id "0", the same id that allSelected
     * checks.
     */
    private val allFilter =
        MotoGpFilter("0", WebviewText.fromResource(R.string.video_hub_all_events_filter))

    /**
     * List of all filter items including the "All" option.
     */
    override val items = events + listOf(allFilter)

    /**
     * Currently selected filter item (defaults to "All" if no event selected).
     */
    override val filter = selected?.let { sel -> items.firstOrNull { it.id == sel.id } } ?: allFilter

    /**
     * Title of the selected event, if any.
     */
    override val query = events.firstOrNull { it.id == filter.id }?.name

    /**
     * Whether the "All" filter is currently selected.
     */
    override val allSelected = selected == null || selected.id == allFilter.id

    /**
     * The copy keeps events and selection, and the derived values are recomputed from them.
     */
    override fun withLoading(isLoading: Boolean): VideoFilter = copy(isLoading = isLoading)
}
