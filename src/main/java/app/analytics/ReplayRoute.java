/*
 * Singleton BaseSheetRoute whose getAnalyticsPath returns
 * VideoPassConfirmationScreen.VIDEO_PASS_CONFIRMATION, held in a static field assigned during
 * class initialisation.
 */
package app.analytics;

import app.tabs.Destination;
import app.tabs.VideoPassConfirmationScreen;

public final class ReplayRoute extends BaseSheetRoute {
    public static final ReplayRoute INSTANCE = new ReplayRoute();

    public static final VideoPassConfirmationScreen route;

    @Override
    public final Destination getAnalyticsPath() {
        return route;
    }

    static {
        route = VideoPassConfirmationScreen.VIDEO_PASS_CONFIRMATION;
    }
}
