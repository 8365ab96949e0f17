/*
 * Singleton replay login route that is both ScreenTrackable and TabCategorized: getAnalyticsPath
 * returns SplashScreen.SPLASH_SCREEN and getSheet returns LoginCategory.REPLAY_LOGIN, both from
 * statics set once in the static block.
 */
package app.analytics;

import app.arguments.ArgumentResolver;
import app.categories.LoginCategory;
import app.categories.TabCategorized;
import app.tabs.Destination;
import app.tabs.ScreenTrackable;
import app.tabs.SplashScreen;
import app.tracking.TrackingCategory;

public final class ReplayLoginRoute extends ArgumentResolver implements ScreenTrackable, TabCategorized {
    public static final ReplayLoginRoute INSTANCE = new ReplayLoginRoute();

    public static final SplashScreen route;
    /**
     * Same LoginCategory type as LoginRoute and SignUpRoute, which use LOGIN and SIGN_UP.
     */
    public static final LoginCategory sheet;

    @Override
    public final TrackingCategory getSheet() {
        return sheet;
    }

    @Override
    public final Destination getAnalyticsPath() {
        return route;
    }

    static {
        route = SplashScreen.SPLASH_SCREEN;
        sheet = LoginCategory.REPLAY_LOGIN;
    }
}
