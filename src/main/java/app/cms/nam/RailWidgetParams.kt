/*
 * Holds optional rail and detail item counts for a rail widget, null when unset or unparsable.
 */
package app.cms.nam

import com.pl.library.cms.nam.domain.entity.NamWidgetParams

data class RailWidgetParams(
    val maxRailElements: Int?,
    val defaultDetailElements: Int?
) : NamWidgetParams() {

    override fun toString(): String =
        "Params(maxRailElements=$maxRailElements, defaultDetailElements=$defaultDetailElements)"
}
