/*
 * Singleton route that is ScreenTrackable and TabCategorized: getAnalyticsPath returns
 * MoreMenuScreen.MORE_MENU and getSheet returns HubCategory.THIRD_PARTY, both static fields
 * assigned once in the static block.
 */
package app.analytics;

import app.arguments.ArgumentResolver;
import app.categories.HubCategory;
import app.categories.TabCategorized;
import app.tabs.Destination;
import app.tabs.MoreMenuScreen;
import app.tabs.ScreenTrackable;
import app.tracking.TrackingCategory;

public final class ThirdPartyRoute extends ArgumentResolver implements ScreenTrackable, TabCategorized {
    public static final ThirdPartyRoute INSTANCE = new ThirdPartyRoute();

    public static final MoreMenuScreen route;
    /**
     * The only route here whose sheet comes from HubCategory.
     */
    public static final HubCategory sheet;

    @Override
    public final TrackingCategory getSheet() {
        return sheet;
    }

    @Override
    public final Destination getAnalyticsPath() {
        return route;
    }

    static {
        route = MoreMenuScreen.MORE_MENU;
        sheet = HubCategory.THIRD_PARTY;
    }
}
