/*
 * Supplies a shared IdleState whose analytics path is ForgotPasswordScreen.FORGOT_PASSWORD, set
 * once by the static initializer after Instance is created.
 */
package app.analytics;

import app.tabs.Destination;
import app.tabs.ForgotPasswordScreen;

public final class IdleState extends RouteBase {
    public static final IdleState Instance = new IdleState();
    public static final ForgotPasswordScreen initialState;

    @Override
    public final Destination getAnalyticsPath() {
        return initialState;
    }

    static {
        ForgotPasswordScreen forgotPasswordScreen = ForgotPasswordScreen.FORGOT_PASSWORD;
        initialState = forgotPasswordScreen;
    }
}
