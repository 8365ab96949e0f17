/*
 * Singleton event bar item whose status is "between days", so its bundle reads type=event bar,
 * status=between days.
 */
package app.analytics;

public final class BetweenDaysItem extends BaseEventBarItem {
    public static final BetweenDaysItem INSTANCE = new BetweenDaysItem();

    public static final String text;

    @Override
    public final String getStatus() {
        return text;
    }

    static {
        text = "between days";
    }
}
