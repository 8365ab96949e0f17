/*
 * Holds rail display settings for a widget. Every field is nullable. YearsRailWidgetData leaves a
 * field null when its property is absent or cannot be parsed, so "unset" stays distinct from false
 * or 0.
 */
package nam.widget

import com.pl.library.cms.nam.domain.entity.NamWidgetParams

data class RailWidgetParams(
    val maxRailElements: Int?,
    val showMoreArrow: Boolean?,
    val numberOfDetails: Int?,
    val childMaxRailElements: Int?,
    val childDefaultDetailElements: Int?,
    val childShowMoreArrow: Boolean?,
    val sponsorLogoId: Long?,
) : NamWidgetParams() {
    /**
     * toString starts with "Params(" rather than the class name and lists all seven fields.
     */
    override fun toString(): String =
        "Params(maxRailElements=$maxRailElements, showMoreArrow=$showMoreArrow, numberOfDetails=$numberOfDetails" +
            ", childMaxRailElements=$childMaxRailElements, childDefaultDetailElements=$childDefaultDetailElements" +
            ", childShowMoreArrow=$childShowMoreArrow, sponsorLogoId=$sponsorLogoId)"
}
