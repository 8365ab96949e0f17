package com.selvario.pushsdk.datasource.local.room.db

import androidx.room.RoomDatabase
import com.selvario.pushsdk.datasource.local.room.dao.NotificationDao

/**
 * Abstract because Room generates the concrete database class.
 */
abstract class NotificationDatabase : RoomDatabase() {
    abstract fun pushDao(): NotificationDao
}
