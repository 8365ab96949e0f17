/*
 * Wraps a widget entity and its loading state, and reads a force-live flag from the entity's
 * properties. Only a value equal to "true", ignoring case, sets the flag: "TRUE" gives true and
 * "yes" gives false. copyWithNewDataType keeps the entity and swaps only the state.
 */
package nam.widget

import app.nam.widget2.AutoUpdateNamWidgetData
import com.pl.library.cms.nam.domain.entity.NamWidgetEntity

data class ForceLiveWidgetData(
    override val coreData: NamWidgetEntity,
    val dataType: AnyWidgetDataType
) : AutoUpdateNamWidgetData() {
    override val data: AnyWidgetDataType
        get() = dataType

    // A missing "force_live" property counts as false
    override val params = WidgetParams(
        coreData.properties["force_live"].toBoolean()
    )

    override fun copyWithNewDataType(dataType: AnyWidgetDataType): AnyWidgetData {
        return copy(dataType = dataType)
    }

    override fun toString(): String = "Data(coreData=$coreData, data=$dataType)"
}
