/*
 * Moves the schema from version 4 to 5 by adding entryTriggered to GeoFenceData; existing rows
 * take the default false, which satisfies NOT NULL.
 */
package com.selvario.pushsdk.datasource.local.room.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class NotificationDatabase_AutoMigration_4_5_Impl extends Migration {
  public NotificationDatabase_AutoMigration_4_5_Impl() {
    super(4, 5);
  }

  @Override
  public void migrate(SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `GeoFenceData` ADD COLUMN `entryTriggered` INTEGER NOT NULL DEFAULT false");
  }
}
