/*
 * Singleton RouteBase whose getAnalyticsPath returns AccountOverviewScreen.ACCOUNT_OVERVIEW, held
 * in a static set once during class initialisation.
 */
package app.analytics;

import app.tabs.AccountOverviewScreen;
import app.tabs.Destination;

public final class SettingsRoute extends RouteBase {
    public static final SettingsRoute INSTANCE = new SettingsRoute();

    public static final AccountOverviewScreen route;

    @Override
    public final Destination getAnalyticsPath() {
        return route;
    }

    static {
        route = AccountOverviewScreen.ACCOUNT_OVERVIEW;
    }
}
