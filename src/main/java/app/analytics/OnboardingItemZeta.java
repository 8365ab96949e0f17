/*
 * Singleton route whose analytics path is always the onboarding SSO screen constant.
 */
package app.analytics;

import app.tabs.Destination;
import app.tabs.OnboardingSsoScreen;

public final class OnboardingItemZeta extends RouteBase {
    public static final OnboardingItemZeta instance = new OnboardingItemZeta();
    public static final OnboardingSsoScreen screen = OnboardingSsoScreen.ONBOARDING_SSO;

    @Override
    public final Destination getAnalyticsPath() {
        return screen;
    }
}
