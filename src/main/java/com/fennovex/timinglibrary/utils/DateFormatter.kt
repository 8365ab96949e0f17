/*
 * Formats epoch milliseconds and parses date strings in UTC with one lazily created
 * SimpleDateFormat that both methods share, holding the object's lock for every call.
 */
package com.fennovex.timinglibrary.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateFormatter {

    private var simpleDateFormat: SimpleDateFormat? = null

    fun format(pattern: String, date: Long): String = synchronized(this) {
        // Negative timestamps return an empty string.
        if (date < 0) return@synchronized ""

        val format = simpleDateFormat ?: SimpleDateFormat(pattern, Locale.getDefault()).also {
            it.timeZone = TimeZone.getTimeZone("UTC")
        }
        simpleDateFormat = format
        // The shared instance may still hold a previous call's pattern, so the pattern is reset on
        // each call.
        format.applyPattern(pattern)
        format.format(date)
    }

    fun parse(pattern: String, date: String): Date = synchronized(this) {
        val format = simpleDateFormat ?: SimpleDateFormat(pattern, Locale.getDefault()).also {
            it.timeZone = TimeZone.getTimeZone("UTC")
        }
        simpleDateFormat = format
        format.applyPattern(pattern)
        format.parse(date)
    }

}
