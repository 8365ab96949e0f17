/*
 * Declares the Room database over the Notification, Geofence and InApp tables. Date values pass
 * through DateConverter, and all queries go through a single DAO.
 */
package com.selvario.pushsdk.datasource.local.room.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.selvario.pushsdk.datasource.local.room.converters.DateConverter
import com.selvario.pushsdk.datasource.local.room.dao.NotificationDao
import com.selvario.pushsdk.datasource.local.room.entity.Geofence
import com.selvario.pushsdk.datasource.local.room.entity.InAppMessage
import com.selvario.pushsdk.datasource.local.room.entity.Notification

/**
 * Room requires this version to be raised whenever any listed entity changes. With exportSchema
 * false, no schema file is written.
 */
@Database(entities = [Notification::class, Geofence::class, InAppMessage::class], version = 8, exportSchema = false)
@TypeConverters(DateConverter::class)
internal abstract class NotificationDatabase : RoomDatabase() {
    abstract fun pushDao(): NotificationDao
}
