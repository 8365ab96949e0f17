/*
 * Singleton route, typed under BaseOnboardingItem, whose analytics path is always a fixed videos
 * screen constant.
 */
package app.analytics;

import app.tabs.Destination;
import app.tabs.GrandPrixVideosScreen;

public final class OnboardingItemIota extends BaseOnboardingItem {
    public static final OnboardingItemIota instance = new OnboardingItemIota();
    public static final GrandPrixVideosScreen screen = GrandPrixVideosScreen.GRAND_PRIX;

    @Override
    public final Destination getAnalyticsPath() {
        return screen;
    }
}
