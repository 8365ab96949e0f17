package layout

import com.ixsafen.fenrinex.style.widgets.BlazeWidgetItemCustomMapping
import com.ixsafen.fenrinex.style.widgets.BlazeWidgetItemStyleOverrides
import com.ixsafen.fenrinex.style.widgets.BlazeWidgetLayout

/** The layout with the title colour of the first override whose mapping the item's [extraInfo] matches. */
fun BlazeWidgetLayout.applyStyleOverrides(overrides: Map<*, *>, extraInfo: Map<String, String>): BlazeWidgetLayout {
    val override = overrides.entries.firstOrNull { (mapping, _) ->
        mapping is BlazeWidgetItemCustomMapping && extraInfo[mapping.key] == mapping.value
    }?.value as? BlazeWidgetItemStyleOverrides
    val color = override?.titleTextColor ?: return this
    return copy(titleTextColor = color)
}
