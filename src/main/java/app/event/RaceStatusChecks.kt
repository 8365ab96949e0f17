/*
 * Status predicates under which IN_PROGRESS counts as active but not finished.
 */
package app.event

import app.event.EventStatus.IN_PROGRESS
import app.event.EventStatus.NOT_STARTED

fun isActive(status: EventStatus) = status != NOT_STARTED
fun isFinished(status: EventStatus) = status !== NOT_STARTED && status !== IN_PROGRESS
