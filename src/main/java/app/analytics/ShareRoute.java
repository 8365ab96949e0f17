/*
 * Singleton BaseSheetRoute whose getAnalyticsPath returns VideoPassTab.VIDEO_PASS from a static
 * set during class initialisation.
 */
package app.analytics;

import app.tabs.Destination;
import app.tabs.VideoPassTab;

public final class ShareRoute extends BaseSheetRoute {
    public static final ShareRoute INSTANCE = new ShareRoute();

    public static final VideoPassTab route;

    @Override
    public final Destination getAnalyticsPath() {
        return route;
    }

    static {
        route = VideoPassTab.VIDEO_PASS;
    }
}
