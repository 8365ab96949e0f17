/*
 * Room type converters that turn a Date into epoch milliseconds and back, passing null through
 * unchanged.
 */
package com.selvario.pushsdk.datasource.local.room.converters

import androidx.room.TypeConverter
import java.util.Date

internal class DateConverter {

    @TypeConverter
    fun toDate(timestamp: Long?): Date? {
        return timestamp?.let { Date(it) }
    }

    @TypeConverter
    fun toTimestamp(date: Date?): Long? {
        return date?.time
    }
}
