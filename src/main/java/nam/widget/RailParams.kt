package nam.widget

import com.fennovex.officialmotogp.common_domain.entity.CollectionType as ActionBase
import com.pl.library.cms.nam.domain.entity.NamWidgetParams

data class RailParams(
    val type: ActionBase,
    val maxRailElements: Int?,
    val defaultDetailElements: Int?,
    val showMoreArrow: Boolean?,
) : NamWidgetParams() {

    /**
     * Lists every field, nulls included, in the same "Params(...)" form as the other widget
     * params.
     */
    override fun toString(): String =
        "Params(type=$type, maxRailElements=$maxRailElements, defaultDetailElements=$defaultDetailElements, showMoreArrow=$showMoreArrow)"
}
