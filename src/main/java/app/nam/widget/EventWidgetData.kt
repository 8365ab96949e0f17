/*
 * Wraps a widget entity and its current load state. It derives an event id from the entity's
 * properties.
 */
package app.nam.widget

import com.pl.library.cms.nam.domain.entity.NamWidgetData
import com.pl.library.cms.nam.domain.entity.NamWidgetDataType
import com.pl.library.cms.nam.domain.entity.NamWidgetEntity
import app.nam.widget2.AutoUpdateNamWidgetData

data class EventWidgetData(
    override val coreData: NamWidgetEntity,
    override val data: NamWidgetDataType<Any>,
) : AutoUpdateNamWidgetData() {
    /**
     * A missing or null event_id becomes an empty string. A non-string value makes the cast throw.
     */
    override val params: EventIdParams = EventIdParams(eventId = coreData.properties["event_id"] as String? ?: "")

    /**
     * The copy keeps coreData, so the new instance derives the same params.
     */
    override fun copyWithNewDataType(dataType: NamWidgetDataType<Any>): NamWidgetData<Any> {
       return this.copy(data = dataType)
    }

    override fun toString(): String {
        return "Data(coreData=$coreData, data=$data)"
    }
}
