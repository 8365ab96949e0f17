/*
 * Singleton onboarding event of kind 5 reporting type "live video" and position "header";
 * LiveVideoHeaderAltItem returns the same strings with kind 6.
 */
package app.analytics;

public final class LiveVideoHeaderItem extends OnboardingEvent {
    public static final LiveVideoHeaderItem INSTANCE = new LiveVideoHeaderItem(5);

    public static final String title;
    public static final String position;

    @Override
    public final String getPosition() {
        return position;
    }

    @Override
    public final String getType() {
        return title;
    }

    static {
        title = "live video";
        position = "header";
    }

    public LiveVideoHeaderItem(int kind) {
        super(kind);
    }
}
