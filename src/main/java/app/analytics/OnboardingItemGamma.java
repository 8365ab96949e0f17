package app.analytics;

import app.tabs.Destination;
import app.tabs.OnboardingLocationScreen;

public final class OnboardingItemGamma extends BaseOnboardingItem2 {
    /**
     * Singleton whose analytics path is always the onboarding location screen.
     */
    public static final OnboardingItemGamma instance = new OnboardingItemGamma();
    public static final OnboardingLocationScreen screen = OnboardingLocationScreen.instance;

    @Override
    public final Destination getAnalyticsPath() {
        return screen;
    }
}
