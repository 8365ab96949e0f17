/*
 * Reports the device's current time zone as an offset in seconds and as a zone id, and converts an
 * OffsetDateTime to the system zone at the same instant.
 */
package app.timezone

import java.time.OffsetDateTime
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

object TimeZoneHelper {

    val timeZoneOffset: Int
        get() {
            val c = Calendar.getInstance()
            val tz: TimeZone = c.getTimeZone()
            var offset = tz.rawOffset
            // Daylight saving is added only while the present moment falls in it: a raw offset of
            // 3600000 ms plus 3600000 ms of savings gives 7200 seconds.
            if (tz.inDaylightTime(Date())) {
                offset = offset + tz.dstSavings
            }
            return offset / 1000
        }

    val timeZoneId: String
        get() {
            val zoneId = ZoneId.systemDefault()
            return zoneId.id
        }
}

/** The same instant with the device's offset at that instant. */
fun OffsetDateTime.toSystemZone(): OffsetDateTime = atZoneSameInstant(ZoneId.systemDefault()).toOffsetDateTime()
