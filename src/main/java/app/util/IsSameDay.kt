package app.util

import java.time.OffsetDateTime

/** Whether both times fall on the same calendar day, each read at its own offset. */
fun OffsetDateTime.isSameDay(other: OffsetDateTime): Boolean = toLocalDate() == other.toLocalDate()
