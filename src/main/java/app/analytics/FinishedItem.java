/*
 * Singleton event bar item whose status is "finished"; BaseEventBarItem sends it alongside
 * type=event bar.
 */
package app.analytics;

public final class FinishedItem extends BaseEventBarItem {
    public static final FinishedItem INSTANCE = new FinishedItem();

    public static final String text;

    @Override
    public final String getStatus() {
        return text;
    }

    static {
        text = "finished";
    }
}
