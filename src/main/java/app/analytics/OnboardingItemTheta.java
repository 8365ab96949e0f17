package app.analytics;

import app.tabs.Destination;
import app.tabs.DeleteAccountScreen;

public final class OnboardingItemTheta extends BaseOnboardingItem2 {
    /**
     * Singleton whose analytics path is always the delete account screen.
     */
    public static final OnboardingItemTheta instance = new OnboardingItemTheta();
    public static final DeleteAccountScreen screen = DeleteAccountScreen.instance;

    @Override
    public final Destination getAnalyticsPath() {
        return screen;
    }
}
