/*
 * Singleton RouteBase whose getAnalyticsPath returns NewsHubScreen.NEWS_HUB from a static set
 * during class initialisation.
 */
package app.analytics;

import app.tabs.Destination;
import app.tabs.NewsHubScreen;

public final class RecapRoute extends RouteBase {
    public static final RecapRoute INSTANCE = new RecapRoute();

    public static final NewsHubScreen route;

    @Override
    public final Destination getAnalyticsPath() {
        return route;
    }

    static {
        route = NewsHubScreen.NEWS_HUB;
    }
}
