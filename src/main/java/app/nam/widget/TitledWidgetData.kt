/*
 * Holds a titled event widget's entity and load state. It derives a title and an event id from the
 * entity's properties.
 */
package app.nam.widget

import com.pl.library.cms.nam.domain.entity.NamWidgetData
import com.pl.library.cms.nam.domain.entity.NamWidgetDataType
import com.pl.library.cms.nam.domain.entity.NamWidgetEntity
import app.nam.widget2.AutoUpdateNamWidgetData

data class TitledWidgetData(
    override val coreData: NamWidgetEntity,
    override val data: NamWidgetDataType<Any>,
) : AutoUpdateNamWidgetData() {

    /**
     * Each missing or null property becomes an empty string, so neither field is ever null. A
     * non-string value makes its cast throw.
     */
    override val params: TitledEventParams = TitledEventParams(
        title = coreData.properties["title"] as String? ?: "",
        eventId = coreData.properties["event_id"] as String? ?: "",
    )

    /**
     * The copy keeps coreData, so title and event id stay the same.
     */
    override fun copyWithNewDataType(dataType: NamWidgetDataType<Any>): NamWidgetData<Any> {
        return this.copy(data = dataType)
    }

    override fun toString(): String {
        return "Data(coreData=$coreData, data=$data)"
    }
}
