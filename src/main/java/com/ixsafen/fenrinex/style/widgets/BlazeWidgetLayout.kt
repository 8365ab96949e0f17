package com.ixsafen.fenrinex.style.widgets

import androidx.annotation.Keep
import com.ixsafen.fenrinex.style.shared.models.BlazeDp
import com.ixsafen.fenrinex.style.shared.models.BlazeInsets

/**
 * How a widget lays out its items: how many it shows, the spacing between them, the number of
 * grid columns and the margins around the list.
 */
@Keep
data class BlazeWidgetLayout(
    var maxDisplayItemsCount: Int? = null,
    var horizontalItemsSpacing: BlazeDp = BlazeDp(8),
    var verticalItemsSpacing: BlazeDp = BlazeDp(8),
    var columns: Int = 2,
    var margins: BlazeInsets = BlazeInsets(BlazeDp(0), BlazeDp(0), BlazeDp(0), BlazeDp(0)),
    var titleTextColor: Int = 0xFFFFFFFF.toInt(),
)

/** Whether a widget's items form a scrolling row or a grid. */
@Keep
enum class BlazeViewType {
    ROW_VIEW,
    GRID_VIEW,
}

/** Selects the items whose extra info holds [value] under [key]. */
@Keep
data class BlazeWidgetItemCustomMapping(val key: String, val value: String)

/** The look that the items selected by a [BlazeWidgetItemCustomMapping] get instead of the widget's. */
@Keep
data class BlazeWidgetItemStyleOverrides(val titleTextColor: Int? = null)
