/*
 * Event bar entry with status "live session", matching LiveSessionItem but without a shared
 * INSTANCE.
 */
package app.analytics;

public final class LiveSessionLabel extends BaseEventBarItem {
    public static final String text;

    @Override
    public final String getStatus() {
        return text;
    }

    static {
        new LiveSessionLabel();
        text = "live session";
    }
}
