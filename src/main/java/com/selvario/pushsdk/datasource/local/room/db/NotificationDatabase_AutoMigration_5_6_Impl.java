package com.selvario.pushsdk.datasource.local.room.db;

import androidx.room.migration.b;
import androidx.sqlite.db.g;

final class NotificationDatabase_AutoMigration_5_6_Impl extends b {
  public NotificationDatabase_AutoMigration_5_6_Impl() {
    super(5, 6);
  }

  @Override
  public void migrate(g db) {
    // Existing geofences start with exitTriggered false; no rows are rebuilt.
    db.p("ALTER TABLE `GeoFenceData` ADD COLUMN `exitTriggered` INTEGER NOT NULL DEFAULT false");
  }
}
