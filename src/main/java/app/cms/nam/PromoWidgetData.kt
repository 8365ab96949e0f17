/*
 * Widget data for a promo or live event. It pairs the widget entity with its current load state
 * and derives LiveEventParams once from the entity's "event_id", "is_live" and "event_state"
 * properties.
 */
package app.cms.nam

import com.pl.library.cms.nam.domain.entity.NamWidgetData
import com.pl.library.cms.nam.domain.entity.NamWidgetDataType
import com.pl.library.cms.nam.domain.entity.NamWidgetEntity
import com.pl.library.cms.nam.domain.entity.NamWidgetParams
import app.content4.ContentType
import app.nam.widget2.AutoUpdateNamWidgetData
import app.ui.util.parseLongForKey

class PromoWidgetData(
    override val coreData: NamWidgetEntity,
    override val data: NamWidgetDataType<Any>
) : AutoUpdateNamWidgetData() {
    /**
     * A missing "event_id" becomes "". "is_live" uses the nullable toBoolean, so a missing key is
     * false and only "true", ignoring case, is true. "event_state" is parsed with
     * ContentType.Promo and becomes promoId.
     */
    override val params: NamWidgetParams = LiveEventParams(
        coreData.properties["event_id"] as String? ?: "",
        (coreData.properties["is_live"] as String?).toBoolean(),
        coreData.properties.parseLongForKey("event_state", ContentType.Promo)
    )

    /**
     * The copy keeps coreData, so params are rebuilt identically and only the state changes.
     */
    override fun copyWithNewDataType(dataType: NamWidgetDataType<Any>): NamWidgetData<Any> =
        PromoWidgetData(coreData, dataType)

    /**
     * Equality covers coreData and data. params comes from coreData, so it does not need to be
     * compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromoWidgetData) return false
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
