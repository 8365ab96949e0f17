/*
 * Pairs a CMS widget entity with its loaded data and derives ChildRailWidgetParams once, at
 * construction, from the entity's string properties. The loading code reads these params to
 * request the playlist and the child list sizes. copyWithNewDataType keeps the same entity, so the
 * params are parsed again from identical properties.
 */
package app.widget

import app.content4.ContentType
import app.nam.widget2.AutoUpdateNamWidgetData
import app.ui.util.parseLongForKey
import nam.widget.AnyWidgetData
import nam.widget.AnyWidgetDataType
import com.pl.library.cms.nam.domain.entity.NamWidgetEntity

data class ExtendedRailWidgetData(
    override val coreData: NamWidgetEntity,
    override val data: AnyWidgetDataType
) : AutoUpdateNamWidgetData() {

    /**
     * Numeric keys pass through toIntOrNull, so "abc" or a missing key gives null. toBoolean gives
     * true only for "true" in any case, so "yes" gives false.
     */
    override val params: ChildRailWidgetParams = ChildRailWidgetParams(
        id = coreData.properties.parseLongForKey("playlist", ContentType.Playlist),
        maxRailElements = coreData.properties["number_of_items_rail"]?.toIntOrNull(),
        defaultDetailElements = coreData.properties["number_of_items_detail"]?.toIntOrNull(),
        showMoreArrow = coreData.properties["show_more_arrow"]?.toBoolean(),
        childMaxRailElements = coreData.properties["number_of_items_child_list_rail"]?.toIntOrNull(),
        childDefaultDetailElements = coreData.properties["number_of_items_child_list_detail"]?.toIntOrNull(),
        childShowMoreArrow = coreData.properties["child_show_more_arrow"]?.toBoolean()
    )

    override fun copyWithNewDataType(dataType: AnyWidgetDataType): AnyWidgetData {
        return ExtendedRailWidgetData(coreData, dataType)
    }

    override fun toString(): String = "Data(coreData=$coreData, data=$data)"
}
