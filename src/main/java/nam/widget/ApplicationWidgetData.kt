/*
 * Wraps a widget entity and its loading state, and reads an application name from the entity's
 * properties into ApplicationParams. A loader changes the state through copyWithNewDataType, which
 * builds a new object with the same entity.
 */
package nam.widget

import app.nam.widget2.AutoUpdateNamWidgetData
import com.pl.library.cms.nam.domain.entity.NamWidgetEntity

data class ApplicationWidgetData(
    override val coreData: NamWidgetEntity,
    val dataType: AnyWidgetDataType
) : AutoUpdateNamWidgetData() {
    override val data: AnyWidgetDataType
        get() = dataType

    /**
     * A missing "application_name" key gives an empty string, never null.
     */
    override val params = ApplicationParams(
        applicationName = coreData.properties["application_name"] ?: ""
    )

    override fun copyWithNewDataType(dataType: AnyWidgetDataType): AnyWidgetData {
        return copy(dataType = dataType)
    }

    override fun toString(): String = "Data(coreData=$coreData, data=$dataType)"
}
