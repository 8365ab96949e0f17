/*
 * Singleton that pairs a fixed analytics path, the videos filters screen instance, with the fixed
 * FILTERS video screen event. It exposes that event through EventScreen, typed as SharedUtils, and
 * returns the same objects on every call.
 */
package app.analytics;

import app.screens.EventScreen;
import app.screens.VideoScreenEvent;
import app.tabs.Destination;
import app.tabs.VideosFiltersScreen;
import app.util6.SharedUtils;

public final class OnboardingItemKappa extends PermissionPromptEvent implements EventScreen {
    public static final OnboardingItemKappa instance = new OnboardingItemKappa();
    public static final VideosFiltersScreen screen = VideosFiltersScreen.instance;
    public static final VideoScreenEvent event = VideoScreenEvent.FILTERS;

    @Override
    public final SharedUtils getEvent() {
        return event;
    }

    @Override
    public final Destination getAnalyticsPath() {
        return screen;
    }
}
