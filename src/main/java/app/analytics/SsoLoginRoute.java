/*
 * Singleton route that is ScreenTrackable but not TabCategorized, so it has no getSheet;
 * getAnalyticsPath returns ErrorTab.INSTANCE from a static field set once.
 */
package app.analytics;

import app.arguments.ArgumentResolver;
import app.tabs.Destination;
import app.tabs.ErrorTab;
import app.tabs.ScreenTrackable;

public final class SsoLoginRoute extends ArgumentResolver implements ScreenTrackable {
    public static final SsoLoginRoute INSTANCE = new SsoLoginRoute();

    public static final ErrorTab route;

    @Override
    public final Destination getAnalyticsPath() {
        return route;
    }

    static {
        route = ErrorTab.INSTANCE;
    }
}
