/*
 * Singleton event bar item whose status is "live session", sent by BaseEventBarItem with
 * type=event bar.
 */
package app.analytics;

public final class LiveSessionItem extends BaseEventBarItem {
    public static final LiveSessionItem INSTANCE = new LiveSessionItem();

    public static final String text;

    @Override
    public final String getStatus() {
        return text;
    }

    static {
        text = "live session";
    }
}
