/*
 * Onboarding analytics event for the password change step; kind 3 makes its shared instance a
 * Button click whose bundle holds only its type string.
 */
package app.analytics;

public final class ChangePasswordEvent extends OnboardingEvent {
    public static final ChangePasswordEvent instance = new ChangePasswordEvent(3);
    public static final String type = "change password";

    public ChangePasswordEvent(int kind) {
        super(kind);
    }

    @Override
    public final String getType() {
        return type;
    }
}
