package app.analytics;

import app.tabs.Destination;
import app.tabs.OnboardingPushNotificationsScreen;

public final class OnboardingItemEpsilon extends BaseOnboardingItem2 {
    /**
     * Singleton whose analytics path is always the onboarding push notifications screen.
     */
    public static final OnboardingItemEpsilon instance = new OnboardingItemEpsilon();
    public static final OnboardingPushNotificationsScreen screen = OnboardingPushNotificationsScreen.instance;

    @Override
    public final Destination getAnalyticsPath() {
        return screen;
    }
}
