/*
 * Nullable rail settings that RailWidgetData fills in; WidgetSuspendLambda passes them field by
 * field to loadCollection.
 */
package app.widget

import com.pl.library.cms.nam.domain.entity.NamWidgetParams

data class RailWidgetParams(
    val id: Long?,
    val maxRailElements: Int?,
    val defaultDetailElements: Int?,
    val defaultChildDetailElements: Int?,
    val showMoreArrow: Boolean?,
) : NamWidgetParams() {

    /**
     * Uses the same Params label as ChildRailWidgetParams.
     */
    override fun toString(): String =
        "Params(id=$id, maxRailElements=$maxRailElements, defaultDetailElements=$defaultDetailElements" +
            ", defaultChildDetailElements=$defaultChildDetailElements, showMoreArrow=$showMoreArrow)"
}
