/*
 * Singleton that pairs a fixed analytics path, the profile hub screen instance, with the fixed
 * PROFILE hub screen event. It exposes that event through EventScreen, typed as SharedUtils, and
 * returns the same objects on every call.
 */
package app.analytics;

import app.screens.EventScreen;
import app.screens.HubScreenEvent;
import app.tabs.Destination;
import app.tabs.ProfileHubScreen;
import app.util6.SharedUtils;

public final class OnboardingItemNu extends PermissionPromptEvent implements EventScreen {
    public static final OnboardingItemNu instance = new OnboardingItemNu();
    public static final ProfileHubScreen screen = ProfileHubScreen.instance;
    public static final HubScreenEvent event = HubScreenEvent.PROFILE;

    @Override
    public final SharedUtils getEvent() {
        return event;
    }

    @Override
    public final Destination getAnalyticsPath() {
        return screen;
    }
}
