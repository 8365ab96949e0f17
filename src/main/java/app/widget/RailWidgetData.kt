/*
 * Pairs a CMS widget entity with its loaded data and parses RailWidgetParams from the entity's
 * properties when the object is built. WidgetSuspendLambda kind 0 passes these params to
 * PlaylistCollectionLoader.
 */
package app.widget

import app.content4.ContentType
import app.nam.widget2.AutoUpdateNamWidgetData
import app.ui.util.parseLongForKey
import nam.widget.AnyWidgetData
import nam.widget.AnyWidgetDataType
import com.pl.library.cms.nam.domain.entity.NamWidgetEntity

data class RailWidgetData(
    override val coreData: NamWidgetEntity,
    override val data: AnyWidgetDataType
) : AutoUpdateNamWidgetData() {

    /**
     * Unlike ExtendedRailWidgetData, this reads only the child detail count. The keys
     * number_of_items_child_list_rail and child_show_more_arrow are ignored here.
     */
    override val params: RailWidgetParams = RailWidgetParams(
        id = coreData.properties.parseLongForKey("playlist", ContentType.Playlist),
        maxRailElements = coreData.properties["number_of_items_rail"]?.toIntOrNull(),
        defaultDetailElements = coreData.properties["number_of_items_detail"]?.toIntOrNull(),
        defaultChildDetailElements = coreData.properties["number_of_items_child_list_detail"]?.toIntOrNull(),
        showMoreArrow = coreData.properties["show_more_arrow"]?.toBoolean()
    )

    override fun copyWithNewDataType(dataType: AnyWidgetDataType): AnyWidgetData {
        return RailWidgetData(coreData, dataType)
    }

    override fun toString(): String = "Data(coreData=$coreData, data=$data)"
}
