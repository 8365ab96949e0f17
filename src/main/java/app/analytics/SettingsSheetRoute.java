/*
 * Singleton NotificationsSheetRoute that overrides only getSheet, returning
 * SettingsCategory.SETTINGS; ProfileSheetRoute does the same with PROFILE.
 */
package app.analytics;

import app.categories.SettingsCategory;
import app.tracking.TrackingCategory;

public final class SettingsSheetRoute extends NotificationsSheetRoute {
    public static final SettingsSheetRoute INSTANCE = new SettingsSheetRoute();

    public static final SettingsCategory sheet;

    @Override
    public final TrackingCategory getSheet() {
        return sheet;
    }

    static {
        sheet = SettingsCategory.SETTINGS;
    }
}
