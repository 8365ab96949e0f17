/*
 * Onboarding analytics event for account deletion; kind 3 makes its shared instance a Button click
 * whose bundle holds only its type string.
 */
package app.analytics;

public final class DeleteAccountEvent extends OnboardingEvent {
    public static final DeleteAccountEvent instance = new DeleteAccountEvent(3);
    public static final String type = "delete account";

    public DeleteAccountEvent(int kind) {
        super(kind);
    }

    @Override
    public final String getType() {
        return type;
    }
}
