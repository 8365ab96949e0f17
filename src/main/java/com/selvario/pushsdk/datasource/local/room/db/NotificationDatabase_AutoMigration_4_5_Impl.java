package com.selvario.pushsdk.datasource.local.room.db;

import androidx.room.migration.b;
import androidx.sqlite.db.g;

final class NotificationDatabase_AutoMigration_4_5_Impl extends b {
  public NotificationDatabase_AutoMigration_4_5_Impl() {
    super(4, 5);
  }

  @Override
  public void migrate(g db) {
    // Existing geofences start with entryTriggered false; rows are kept.
    db.p("ALTER TABLE `GeoFenceData` ADD COLUMN `entryTriggered` INTEGER NOT NULL DEFAULT false");
  }
}
