/*
 * Event bar entry with status "pre-event", like PreEventItem but with no shared INSTANCE.
 */
package app.analytics;

public final class PreEventLabel extends BaseEventBarItem {
    public static final String text;

    @Override
    public final String getStatus() {
        return text;
    }

    static {
        new PreEventLabel();
        text = "pre-event";
    }
}
