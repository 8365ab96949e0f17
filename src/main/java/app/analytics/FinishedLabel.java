/*
 * Event bar entry with status "finished", like FinishedItem but exposing no shared INSTANCE.
 */
package app.analytics;

public final class FinishedLabel extends BaseEventBarItem {
    public static final String text;

    @Override
    public final String getStatus() {
        return text;
    }

    static {
        new FinishedLabel();
        text = "finished";
    }
}
