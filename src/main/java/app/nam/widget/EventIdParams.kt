/*
 * Widget parameters holding a single event id, with a short custom string form.
 */
package app.nam.widget

import com.pl.library.cms.nam.domain.entity.NamWidgetParams

data class EventIdParams(
    val eventId: String
) : NamWidgetParams() {

    override fun toString(): String {
        return "Params(eventId=$eventId)"
    }
}
