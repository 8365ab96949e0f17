/*
 * Onboarding login event; kind 3 makes its shared instance a Button click whose bundle holds only
 * "type" = "login".
 */
package app.analytics;

public final class LoginEvent extends OnboardingEvent {
    public static final LoginEvent instance = new LoginEvent(3);
    public static final String type = "login";

    public LoginEvent(int kind) {
        super(kind);
    }

    @Override
    public final String getType() {
        return type;
    }
}
