/*
 * Keeps a calendar month both as a kotlinx Month and as text, together with its year.
 */
package app.event

import kotlinx.datetime.Month

data class EventMonth(
    val monthRaw: Month,
    val month: String,
    val year: Int
)
