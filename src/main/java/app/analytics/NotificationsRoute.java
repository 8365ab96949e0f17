/*
 * Singleton RouteBase whose getAnalyticsPath returns
 * ProfilePushNotificationsScreen.PROFILE_PUSH_NOTIFICATIONS from a static field set once during
 * class initialisation.
 */
package app.analytics;

import app.tabs.Destination;
import app.tabs.ProfilePushNotificationsScreen;

public final class NotificationsRoute extends RouteBase {
    public static final NotificationsRoute INSTANCE = new NotificationsRoute();

    public static final ProfilePushNotificationsScreen route;

    @Override
    public final Destination getAnalyticsPath() {
        return route;
    }

    static {
        route = ProfilePushNotificationsScreen.PROFILE_PUSH_NOTIFICATIONS;
    }
}
