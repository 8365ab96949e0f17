/*
 * Widget parameters holding a title, which overrides the base title member, and an event id.
 */
package app.nam.widget

import com.pl.library.cms.nam.domain.entity.NamWidgetParams

data class TitledEventParams(
    override val title: String,
    val eventId: String
) : NamWidgetParams() {

    override fun toString(): String {
        return "Params(title=$title, eventId=$eventId)"
    }
}
