/*
 * Loads event widgets. It starts each one as PromoWidgetData in the Loading state. loadData then
 * picks one of two g1_2 results: a timed variant when an auto-update input is present, otherwise a
 * one-shot variant.
 */
package app.cms.nam

import androidx.lifecycle.q0_2
import app.sessions.init.g1_2
import com.lansano.otpublishers.headless.cmp.api.f_2
import com.pl.library.cms.nam.domain.entity.NamWidgetData
import com.pl.library.cms.nam.domain.entity.NamWidgetDataType
import com.pl.library.cms.nam.domain.entity.NamWidgetEntity
import com.pl.library.cms.nam.domain.entity.NamWidgetInputData
import app.consent2.e_2
import app.nam.widget2.AutoUpdateNamInputData
import app.nam.widget2.NamResultAdapter

class EventWidgetLoader(
    val dataSource: e_2
) : NamResultAdapter() {
    companion object {
        /**
         * Refresh period in milliseconds: 15000 ms is 15 seconds.
         */
        private const val DEFAULT_LIVE_EVENT_INTERVAL = 15000L
    }

    override fun getInitialData(widget: NamWidgetEntity): NamWidgetData<Any> =
        PromoWidgetData(widget, NamWidgetDataType.Loading)

    override suspend fun loadData(
        widgetData: NamWidgetData<Any>,
        inputs: List<NamWidgetInputData<*>>
    ): g1_2 {
        // Throws ClassCastException unless the data is a PromoWidgetData, the type getInitialData
        // produces.
        widgetData as PromoWidgetData

        // Only the presence of an AutoUpdateNamInputData among the inputs matters. The first match
        // is taken.
        val autoUpdateParamData = inputs.firstOrNull { it is AutoUpdateNamInputData }
        // Any auto-update input yields the fixed 15000 ms. With no such input the value stays
        // null.
        val autoUpdateMs: Long? = if (autoUpdateParamData is AutoUpdateNamInputData) {
            DEFAULT_LIVE_EVENT_INTERVAL
        } else null

        return when {
            autoUpdateMs != null -> {
                // The timed branch passes the interval, null, the loader, the data and 2 to f_2.
                g1_2(f_2(autoUpdateMs, null, this, widgetData, 2))
            }

            else -> {
                // With no auto-update input, q0_2 gets the loader, the data, null and 21.
                g1_2(q0_2(this, widgetData, null, 21))
            }
        }
    }

}
