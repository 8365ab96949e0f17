/*
 * Singleton route whose analytics path is always the delete account screen constant.
 */
package app.analytics;

import app.tabs.Destination;
import app.tabs.DeleteAccountScreen;

public final class OnboardingItemTheta extends RouteBase {
    public static final OnboardingItemTheta instance = new OnboardingItemTheta();
    public static final DeleteAccountScreen screen = DeleteAccountScreen.DELETE_ACCOUNT;

    @Override
    public final Destination getAnalyticsPath() {
        return screen;
    }
}
