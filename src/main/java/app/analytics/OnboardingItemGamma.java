/*
 * Singleton route whose analytics path is always the onboarding location screen constant.
 */
package app.analytics;

import app.tabs.Destination;
import app.tabs.OnboardingLocationScreen;

public final class OnboardingItemGamma extends RouteBase {
    public static final OnboardingItemGamma instance = new OnboardingItemGamma();
    public static final OnboardingLocationScreen screen = OnboardingLocationScreen.ONBOARDING_LOCATION;

    @Override
    public final Destination getAnalyticsPath() {
        return screen;
    }
}
