/*
 * Holds the rail settings for a widget that also configures a child list. Every field is nullable,
 * so a property that is missing or fails to parse stays null instead of getting a default.
 */
package app.widget

import com.pl.library.cms.nam.domain.entity.NamWidgetParams

data class ChildRailWidgetParams(
    val id: Long?,
    val maxRailElements: Int?,
    val defaultDetailElements: Int?,
    val showMoreArrow: Boolean?,
    val childMaxRailElements: Int?,
    val childDefaultDetailElements: Int?,
    val childShowMoreArrow: Boolean?
) : NamWidgetParams() {

    /**
     * Prints every field under the name Params rather than the class name.
     */
    override fun toString(): String =
        "Params(id=$id, maxRailElements=$maxRailElements, defaultDetailElements=$defaultDetailElements" +
            ", showMoreArrow=$showMoreArrow, childMaxRailElements=$childMaxRailElements" +
            ", childDefaultDetailElements=$childDefaultDetailElements, childShowMoreArrow=$childShowMoreArrow)"
}
