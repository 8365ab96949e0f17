/*
 * Singleton route whose analytics path is always the onboarding welcome screen constant.
 */
package app.analytics;

import app.tabs.Destination;
import app.tabs.OnboardingWelcomeScreen;

public final class OnboardingItemAlpha extends RouteBase {
    public static final OnboardingItemAlpha instance = new OnboardingItemAlpha();
    public static final OnboardingWelcomeScreen screen = OnboardingWelcomeScreen.ONBOARDING_WELCOME;

    @Override
    public final Destination getAnalyticsPath() {
        return screen;
    }
}
