/*
 * Moves the schema from version 3 to 4: NotificationData gains a nullable geofenceId column, and
 * GeoFenceData is replaced through a temporary _new_GeoFenceData table.
 */
package com.selvario.pushsdk.datasource.local.room.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

// Rebuilds GeoFenceData with the new columns and copies the existing rows across.
final class NotificationDatabase_AutoMigration_3_4_Impl extends Migration {
  public NotificationDatabase_AutoMigration_3_4_Impl() {
    super(3, 4);
  }

  @Override
  public void migrate(SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `NotificationData` ADD COLUMN `geofenceId` TEXT DEFAULT NULL");
    // Only the seven old columns are copied below, so existing rows take the declared defaults for
    // the rest; for example, every migrated fence gets trigger 'ENTRY' and notificationDataId
    // NULL.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_GeoFenceData` (`id` TEXT NOT NULL, `segmentId` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `radius` REAL NOT NULL, `expiration` INTEGER DEFAULT NULL, `createdAt` INTEGER NOT NULL, `repeat` INTEGER NOT NULL DEFAULT false, `trigger` TEXT NOT NULL DEFAULT 'ENTRY', `pendingNotification` INTEGER NOT NULL DEFAULT true, `notificationDataId` TEXT, PRIMARY KEY(`id`))");
    db.execSQL("INSERT INTO `_new_GeoFenceData` (`id`,`segmentId`,`latitude`,`longitude`,`radius`,`expiration`,`createdAt`) SELECT `id`,`segmentId`,`latitude`,`longitude`,`radius`,`expiration`,`createdAt` FROM `GeoFenceData`");
    // The old table is dropped before the rename, since the name GeoFenceData has to be free.
    db.execSQL("DROP TABLE `GeoFenceData`");
    db.execSQL("ALTER TABLE `_new_GeoFenceData` RENAME TO `GeoFenceData`");
  }
}
