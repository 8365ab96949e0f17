/*
 * A parent-data modifier that makes a tab's layout child report its TabRowItem, so a parent layout
 * can match each measurable to its tab.
 */
package app.tabs2

import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.unit.Density

/** Parent data that ties a tab's layout node to the tab it shows. */
class TabLayoutId(
    val tab: TabRowItem
) : InspectorValueInfo(NoInspectorInfo), ParentDataModifier {
    /**
     * Ignores any incoming parentData and replaces it with the tab.
     */
    override fun Density.modifyParentData(parentData: Any?): Any? = tab

    /**
     * Equality and hash use only tab, so modifiers for equal tabs compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifierInfo = other as? TabLayoutId ?: return false
        return tab == otherModifierInfo.tab
    }

    override fun hashCode(): Int = tab.hashCode()
}
