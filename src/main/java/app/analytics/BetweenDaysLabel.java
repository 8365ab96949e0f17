/*
 * Event bar entry with status "between days", like BetweenDaysItem but offering no shared
 * INSTANCE.
 */
package app.analytics;

public final class BetweenDaysLabel extends BaseEventBarItem {
    public static final String text;

    @Override
    public final String getStatus() {
        return text;
    }

    static {
        new BetweenDaysLabel();
        text = "between days";
    }
}
