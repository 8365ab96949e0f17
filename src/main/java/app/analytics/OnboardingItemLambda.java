/*
 * Singleton that pairs a fixed analytics path, the video pass hub screen instance, with the fixed
 * VIDEO_PASS hub screen event. It exposes that event through EventScreen, typed as SharedUtils,
 * and returns the same objects on every call.
 */
package app.analytics;

import app.screens.EventScreen;
import app.screens.HubScreenEvent;
import app.tabs.Destination;
import app.tabs.VideoPassHubScreen;
import app.util6.SharedUtils;

public final class OnboardingItemLambda extends PermissionPromptEvent implements EventScreen {
    public static final OnboardingItemLambda instance = new OnboardingItemLambda();
    public static final VideoPassHubScreen screen = VideoPassHubScreen.instance;
    public static final HubScreenEvent event = HubScreenEvent.VIDEO_PASS;

    @Override
    public final SharedUtils getEvent() {
        return event;
    }

    @Override
    public final Destination getAnalyticsPath() {
        return screen;
    }
}
