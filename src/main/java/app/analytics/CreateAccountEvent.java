/*
 * Onboarding analytics event for account creation; kind 3 makes its shared instance a Button click
 * whose bundle holds only its type string.
 */
package app.analytics;

public final class CreateAccountEvent extends OnboardingEvent {
    public static final CreateAccountEvent instance = new CreateAccountEvent(3);
    public static final String type = "create account";

    public CreateAccountEvent(int kind) {
        super(kind);
    }

    @Override
    public final String getType() {
        return type;
    }
}
