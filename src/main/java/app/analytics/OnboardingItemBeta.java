package app.analytics;

import app.tabs.Destination;
import app.tabs.LoginScreen;

public final class OnboardingItemBeta extends BaseOnboardingItem2 {
    /**
     * Singleton whose analytics path is always the login screen.
     */
    public static final OnboardingItemBeta instance = new OnboardingItemBeta();
    public static final LoginScreen screen = LoginScreen.instance;

    @Override
    public final Destination getAnalyticsPath() {
        return screen;
    }
}
