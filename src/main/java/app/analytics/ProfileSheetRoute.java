/*
 * Singleton NotificationsSheetRoute that overrides only getSheet, returning
 * SettingsCategory.PROFILE; SettingsSheetRoute does the same with SETTINGS.
 */
package app.analytics;

import app.categories.SettingsCategory;
import app.tracking.TrackingCategory;

public final class ProfileSheetRoute extends NotificationsSheetRoute {
    public static final ProfileSheetRoute INSTANCE = new ProfileSheetRoute();

    public static final SettingsCategory sheet;

    @Override
    public final TrackingCategory getSheet() {
        return sheet;
    }

    static {
        sheet = SettingsCategory.PROFILE;
    }
}
