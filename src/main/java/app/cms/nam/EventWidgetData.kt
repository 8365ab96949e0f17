/*
 * Widget data for one event. It pairs the widget entity with its current load state, and turns the
 * entity's "event_id" property into IdWidgetParams once, when the object is built.
 */
package app.cms.nam

import com.pl.library.cms.nam.domain.entity.NamWidgetData
import com.pl.library.cms.nam.domain.entity.NamWidgetDataType
import com.pl.library.cms.nam.domain.entity.NamWidgetEntity
import com.pl.library.cms.nam.domain.entity.NamWidgetParams
import app.nam.widget2.AutoUpdateNamWidgetData

class EventWidgetData(
    override val coreData: NamWidgetEntity,
    override val data: NamWidgetDataType<Any>
) : AutoUpdateNamWidgetData() {
    /**
     * A missing "event_id" gives an empty id. A non-String value throws ClassCastException here.
     * For example, {"event_id" to "42"} gives IdWidgetParams("42").
     */
    override val params: NamWidgetParams = IdWidgetParams(
        coreData.properties["event_id"] as String? ?: "",
    )

    /**
     * Keeps the same entity, so params are derived again from identical properties and only the
     * state changes.
     */
    override fun copyWithNewDataType(dataType: NamWidgetDataType<Any>): NamWidgetData<Any> =
        EventWidgetData(coreData, dataType)

    /**
     * Equality uses only coreData and data. params is derived from coreData, so leaving it out
     * cannot make two equal objects differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventWidgetData) return false
        if (coreData != other.coreData) return false
        if (data != other.data) return false
        return true
    }

    override fun hashCode(): Int {
        var result = coreData.hashCode()
        result = 31 * result + data.hashCode()
        return result
    }

    override fun toString(): String {
        return "Data(coreData=$coreData, data=$data)"
    }
}
