/*
 * Singleton route whose analytics path is always the onboarding push notifications screen
 * constant.
 */
package app.analytics;

import app.tabs.Destination;
import app.tabs.OnboardingPushNotificationsScreen;

public final class OnboardingItemEpsilon extends RouteBase {
    public static final OnboardingItemEpsilon instance = new OnboardingItemEpsilon();
    public static final OnboardingPushNotificationsScreen screen = OnboardingPushNotificationsScreen.ONBOARDING_PUSH_NOTIFICATIONS;

    @Override
    public final Destination getAnalyticsPath() {
        return screen;
    }
}
