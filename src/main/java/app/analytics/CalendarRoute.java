/*
 * Singleton RouteBase whose getAnalyticsPath always returns
 * NewsFavouriteRiderScreen.NEWS_FAVOURITE_RIDER, kept in a static field assigned once during class
 * initialisation.
 */
package app.analytics;

import app.tabs.Destination;
import app.tabs.NewsFavouriteRiderScreen;

public final class CalendarRoute extends RouteBase {
    public static final CalendarRoute INSTANCE = new CalendarRoute();

    public static final NewsFavouriteRiderScreen route;

    @Override
    public final Destination getAnalyticsPath() {
        return route;
    }

    static {
        route = NewsFavouriteRiderScreen.NEWS_FAVOURITE_RIDER;
    }
}
