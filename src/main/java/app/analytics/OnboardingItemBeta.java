/*
 * Singleton route whose analytics path is always the login screen constant.
 */
package app.analytics;

import app.tabs.Destination;
import app.tabs.LoginScreen;

public final class OnboardingItemBeta extends RouteBase {
    public static final OnboardingItemBeta instance = new OnboardingItemBeta();
    public static final LoginScreen screen = LoginScreen.LOGIN;

    @Override
    public final Destination getAnalyticsPath() {
        return screen;
    }
}
