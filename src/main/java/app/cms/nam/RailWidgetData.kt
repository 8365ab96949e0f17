/*
 * Pairs a rail widget's CMS entity with its current load state, like the playlist variant but
 * without an id. Params are read once from the number_of_items_rail and number_of_items_detail
 * properties, and each is null when missing or not numeric. copyWithNewDataType keeps the entity
 * and swaps only the state.
 */
package app.cms.nam

import app.nam.widget2.AutoUpdateNamWidgetData
import com.pl.library.cms.nam.domain.entity.NamWidgetData
import com.pl.library.cms.nam.domain.entity.NamWidgetDataType
import com.pl.library.cms.nam.domain.entity.NamWidgetEntity
import com.pl.library.cms.nam.domain.entity.NamWidgetParams

data class RailWidgetData(
    override val coreData: NamWidgetEntity,
    private val dataType: NamWidgetDataType<Any>
) : AutoUpdateNamWidgetData() {

    override val data: NamWidgetDataType<Any>
        get() = dataType

    override val params: NamWidgetParams = RailWidgetParams(
        maxRailElements = coreData.properties["number_of_items_rail"]?.toIntOrNull(),
        defaultDetailElements = coreData.properties["number_of_items_detail"]?.toIntOrNull()
    )

    override fun copyWithNewDataType(dataType: NamWidgetDataType<Any>): NamWidgetData<Any> {
        return RailWidgetData(coreData, dataType)
    }

    override fun toString(): String = "Data(coreData=$coreData, data=$dataType)"
}
