/*
 * Singleton onboarding event of kind 6 reporting type "live video" and position "header";
 * LiveVideoHeaderItem returns the same strings and differs only in using kind 5.
 */
package app.analytics;

public final class LiveVideoHeaderAltItem extends OnboardingEvent {
    public static final LiveVideoHeaderAltItem INSTANCE = new LiveVideoHeaderAltItem(6);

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

    public LiveVideoHeaderAltItem(int kind) {
        super(kind);
    }
}
