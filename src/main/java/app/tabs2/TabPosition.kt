/*
 * Holds one tab's left edge and width in Dp and the item it shows, with equality based on those
 * three fields.
 */
package app.tabs2

import androidx.compose.ui.unit.Dp

class TabPosition(
    val left: Dp,
    val width: Dp,
    val tab: TabRowItem?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabPosition) return false

        return left == other.left &&
                width == other.width &&
                tab == other.tab
    }

    override fun hashCode(): Int {
        var result = left.hashCode()
        result = 31 * result + width.hashCode()
        // The tab hash is added without the 31 multiplier. A null tab adds 0.
        result = result + (tab?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints the right edge in place of the tab; for example, left 10.dp and width 90.dp give
     * right=100.0.dp.
     */
    override fun toString(): String {
        return "TabPosition(" +
                "left=$left, " +
                "right=${left + width}, " +
                "width=$width" +
                ")"
    }
}
