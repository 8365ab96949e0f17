/*
 * Singleton route whose analytics path is always the register screen constant.
 */
package app.analytics;

import app.tabs.Destination;
import app.tabs.RegisterScreen;

public final class OnboardingItemDelta extends RouteBase {
    public static final OnboardingItemDelta instance = new OnboardingItemDelta();
    public static final RegisterScreen screen = RegisterScreen.REGISTER;

    @Override
    public final Destination getAnalyticsPath() {
        return screen;
    }
}
