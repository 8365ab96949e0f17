package app.analytics;

import app.tabs.Destination;
import app.tabs.RegisterScreen;

public final class OnboardingItemDelta extends BaseOnboardingItem2 {
    /**
     * Singleton whose analytics path is always the register screen.
     */
    public static final OnboardingItemDelta instance = new OnboardingItemDelta();
    public static final RegisterScreen screen = RegisterScreen.instance;

    @Override
    public final Destination getAnalyticsPath() {
        return screen;
    }
}
