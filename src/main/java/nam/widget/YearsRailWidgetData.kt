/*
 * Wraps a widget entity and its loading state, and parses rail display settings from the entity's
 * properties into RailWidgetParams. The params are computed at construction. copyWithNewDataType
 * uses the data-class copy, which runs the constructor again and so parses equal params from the
 * same entity.
 */
package nam.widget

import app.nam.widget2.AutoUpdateNamWidgetData
import app.ui.util.parseLongForKey
import app.content4.ContentType
import com.pl.library.cms.nam.domain.entity.NamWidgetEntity

data class YearsRailWidgetData(
    override val coreData: NamWidgetEntity,
    val dataType: AnyWidgetDataType
) : AutoUpdateNamWidgetData() {
    override val data: AnyWidgetDataType
        get() = dataType

    /**
     * Counts use toIntOrNull and flags call toBoolean only when the key exists, so an absent key
     * stays null. For example, number_of_years_rail "5" gives maxRailElements 5, and "five" gives
     * null. The sponsor logo id is parsed for ContentType.Photo.
     */
    override val params = RailWidgetParams(
        showMoreArrow = coreData.properties["show_more_arrow"]?.toBoolean(),
        childShowMoreArrow = coreData.properties["child_show_more_arrow"]?.toBoolean(),
        maxRailElements = coreData.properties["number_of_years_rail"]?.toIntOrNull(),
        numberOfDetails = coreData.properties["number_of_items_detail"]?.toIntOrNull(),
        childMaxRailElements = coreData.properties["number_of_items_child_list_rail"]?.toIntOrNull(),
        childDefaultDetailElements = coreData.properties["number_of_items_child_list_detail"]?.toIntOrNull(),
        sponsorLogoId = coreData.properties.parseLongForKey("sponsor_logo", ContentType.Photo),
    )

    override fun copyWithNewDataType(dataType: AnyWidgetDataType): AnyWidgetData {
        return copy(dataType = dataType)
    }

    /**
     * toString shows the entity and state but not the parsed params.
     */
    override fun toString(): String = "Data(coreData=$coreData, data=$dataType)"
}
