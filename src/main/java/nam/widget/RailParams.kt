/*
 * Rail display settings for a widget. The three nullable fields have no defaults here, and
 * toString lists all four values.
 */
package nam.widget

import com.fennovex.officialmotogp.common_domain.entity.CollectionType
import com.pl.library.cms.nam.domain.entity.NamWidgetParams

data class RailParams(
    val type: CollectionType,
    val maxRailElements: Int?,
    val defaultDetailElements: Int?,
    val showMoreArrow: Boolean?,
) : NamWidgetParams() {

    override fun toString(): String =
        "Params(type=$type, maxRailElements=$maxRailElements, defaultDetailElements=$defaultDetailElements, showMoreArrow=$showMoreArrow)"
}
