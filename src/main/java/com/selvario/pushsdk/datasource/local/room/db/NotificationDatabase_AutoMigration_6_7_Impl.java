/*
 * Moves the schema from version 6 to 7 by creating the InAppMessage table, keyed by its text id;
 * no rows are copied into it.
 */
package com.selvario.pushsdk.datasource.local.room.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class NotificationDatabase_AutoMigration_6_7_Impl extends Migration {
  public NotificationDatabase_AutoMigration_6_7_Impl() {
    super(6, 7);
  }

  @Override
  public void migrate(SupportSQLiteDatabase db) {
    // IF NOT EXISTS leaves any existing InAppMessage table untouched, and none of the NOT NULL
    // columns has a default, so each insert must supply them.
    db.execSQL("CREATE TABLE IF NOT EXISTS `InAppMessage` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `customEvent` TEXT, `ctaLabel` TEXT, `closeLabel` TEXT, `trigger` TEXT NOT NULL, `title` TEXT, `message` TEXT, `downloadUrl` TEXT, `targetUrl` TEXT, `isViewed` INTEGER NOT NULL, `time` INTEGER NOT NULL, `expiryTime` INTEGER NOT NULL, `alignment` TEXT, `ttl` INTEGER NOT NULL, PRIMARY KEY(`id`))");
  }
}
