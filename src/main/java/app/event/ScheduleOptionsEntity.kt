/*
 * Wraps a start time and derives, when built, its weekday name in the effective and the default
 * locale, plus its day of month.
 */
package app.event

import app.dispatch6.SupportedLocales
import java.time.OffsetDateTime
import java.time.format.TextStyle

data class ScheduleOptionsEntity(
    @JvmField val dateStart: OffsetDateTime
) {
    companion object

    /**
     * These are body properties, so equality and copy depend on dateStart alone.
     */
    val dayOfWeekName: String = this.dateStart.dayOfWeek.getDisplayName(TextStyle.FULL_STANDALONE, SupportedLocales.effectiveLocale())
    val dayOfWeekNameAlt: String = this.dateStart.dayOfWeek.getDisplayName(TextStyle.FULL_STANDALONE, SupportedLocales.defaultLocale)
    val dayOfMonth: Int = this.dateStart.dayOfMonth

    init {
        // The month name is resolved but not kept.
        this.dateStart.month.getDisplayName(TextStyle.FULL, SupportedLocales.defaultSupported().locale)
    }
}
