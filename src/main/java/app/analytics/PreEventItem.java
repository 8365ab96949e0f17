/*
 * Singleton event bar item whose status is "pre-event", sent with type=event bar.
 */
package app.analytics;

public final class PreEventItem extends BaseEventBarItem {
    public static final PreEventItem INSTANCE = new PreEventItem();

    public static final String text;

    @Override
    public final String getStatus() {
        return text;
    }

    static {
        text = "pre-event";
    }
}
