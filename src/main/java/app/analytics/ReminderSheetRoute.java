/*
 * Singleton BaseOnboardingItem whose getAnalyticsPath returns
 * ContentCollectionsScreen.CONTENT_COLLECTIONS, read from a static field assigned once in the
 * static block.
 */
package app.analytics;

import app.tabs.ContentCollectionsScreen;
import app.tabs.Destination;

public final class ReminderSheetRoute extends BaseOnboardingItem {
    public static final ReminderSheetRoute INSTANCE = new ReminderSheetRoute();

    public static final ContentCollectionsScreen route;

    @Override
    public final Destination getAnalyticsPath() {
        return route;
    }

    static {
        route = ContentCollectionsScreen.CONTENT_COLLECTIONS;
    }
}
