/*
 * Onboarding event whose shared instance uses kind 1, so it is a Toggle click with element "time"
 * and text "track time".
 */
package app.analytics;

public final class TrackTimeEvent extends OnboardingEvent {
    public static final TrackTimeEvent instance = new TrackTimeEvent(1);
    public static final String text = "track time";

    public TrackTimeEvent(int kind) {
        super(kind);
    }

    @Override
    public final String getText() {
        return text;
    }
}
