/*
 * Singleton RouteBase whose getAnalyticsPath returns PrivacySettingsScreen.PRIVACY_SETTINGS, a
 * static field set once in the static block.
 */
package app.analytics;

import app.tabs.Destination;
import app.tabs.PrivacySettingsScreen;

public final class ProfileRoute extends RouteBase {
    public static final ProfileRoute INSTANCE = new ProfileRoute();

    public static final PrivacySettingsScreen route;

    @Override
    public final Destination getAnalyticsPath() {
        return route;
    }

    static {
        route = PrivacySettingsScreen.PRIVACY_SETTINGS;
    }
}
