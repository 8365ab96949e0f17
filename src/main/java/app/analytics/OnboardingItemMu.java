/*
 * Singleton that pairs a fixed analytics path, the videos hub screen instance, with the fixed HUB
 * video screen event. It exposes that event through EventScreen, typed as SharedUtils, and returns
 * the same objects on every call.
 */
package app.analytics;

import app.screens.EventScreen;
import app.screens.VideoScreenEvent;
import app.tabs.Destination;
import app.tabs.VideosHubScreen;
import app.util6.SharedUtils;

public final class OnboardingItemMu extends PermissionPromptEvent implements EventScreen {
    public static final OnboardingItemMu instance = new OnboardingItemMu();
    public static final VideosHubScreen screen = VideosHubScreen.instance;
    public static final VideoScreenEvent event = VideoScreenEvent.HUB;

    @Override
    public final SharedUtils getEvent() {
        return event;
    }

    @Override
    public final Destination getAnalyticsPath() {
        return screen;
    }
}
