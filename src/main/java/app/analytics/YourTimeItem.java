/*
 * Singleton onboarding event of kind 1 whose getText returns the static string "your time".
 */
package app.analytics;

public final class YourTimeItem extends OnboardingEvent {
    public static final YourTimeItem INSTANCE = new YourTimeItem(1);

    public static final String text;

    @Override
    public final String getText() {
        return text;
    }

    static {
        text = "your time";
    }

    public YourTimeItem(int kind) {
        super(kind);
    }
}
