/*
 * Converts category codes to EventCategory values and checks for media events.
 */
package app.event

import app.event.EventCategory.EVENT_GP
import app.event.EventCategory.EVENT_MEDIA
import app.event.EventCategory.EVENT_TEST

/**
 * The match is exact and case-sensitive, so any unknown code such as "gp" becomes EVENT_TEST.
 */
fun String.parseEventKind(): EventCategory = when (this) {
    "GP" -> EVENT_GP
    "MEDIA" -> EVENT_MEDIA
    "TEST" -> EVENT_TEST
    else -> EVENT_TEST
}

fun EventCategory.isMediaEvent(): Boolean = this == EVENT_MEDIA
