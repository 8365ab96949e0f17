/*
 * Singleton sheet route returning RenriTraSignInScreen.TIMING_PASS_SIGN_IN from getAnalyticsPath;
 * the value lives in a static field assigned once when the class initialises.
 */
package app.analytics;

import app.tabs.Destination;
import app.tabs.RenriTraSignInScreen;

/**
 * Singleton sheet route; its analytics path is always RenriTraSignInScreen.INSTANCE.
 */
public final class ReminderRoute extends BaseSheetRoute {
    public static final ReminderRoute INSTANCE = new ReminderRoute();

    public static final RenriTraSignInScreen route;

    @Override
    public final Destination getAnalyticsPath() {
        return route;
    }

    static {
        route = RenriTraSignInScreen.TIMING_PASS_SIGN_IN;
    }
}
