/*
 * Moves the schema from version 5 to 6 by adding exitTriggered to GeoFenceData; existing rows take
 * the default false, which satisfies NOT NULL.
 */
package com.selvario.pushsdk.datasource.local.room.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class NotificationDatabase_AutoMigration_5_6_Impl extends Migration {
  public NotificationDatabase_AutoMigration_5_6_Impl() {
    super(5, 6);
  }

  @Override
  public void migrate(SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `GeoFenceData` ADD COLUMN `exitTriggered` INTEGER NOT NULL DEFAULT false");
  }
}
