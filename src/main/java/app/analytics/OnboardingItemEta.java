/*
 * Singleton route whose analytics path is always the change password screen constant.
 */
package app.analytics;

import app.tabs.ChangePasswordScreen;
import app.tabs.Destination;

public final class OnboardingItemEta extends RouteBase {
    public static final OnboardingItemEta instance = new OnboardingItemEta();
    public static final ChangePasswordScreen screen = ChangePasswordScreen.CHANGE_PASSWORD;

    @Override
    public final Destination getAnalyticsPath() {
        return screen;
    }
}
