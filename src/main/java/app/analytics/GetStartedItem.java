/*
 * Singleton onboarding event of kind 2: getType returns "get started" and getAction returns
 * "proceed", both static strings shared by every instance.
 */
package app.analytics;

public final class GetStartedItem extends OnboardingEvent {
    public static final GetStartedItem INSTANCE = new GetStartedItem(2);

    public static final String title;
    public static final String action;

    @Override
    public final String getAction() {
        return action;
    }

    @Override
    public final String getType() {
        return title;
    }

    static {
        title = "get started";
        action = "proceed";
    }

    public GetStartedItem(int kind) {
        super(kind);
    }
}
