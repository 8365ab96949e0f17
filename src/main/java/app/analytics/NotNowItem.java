/*
 * Permission prompt event with action "not now"; its INSTANCE uses kind 0, so
 * PermissionPromptEvent gives it type "location".
 */
package app.analytics;

public final class NotNowItem extends PermissionPromptEvent {
    public static final NotNowItem INSTANCE = new NotNowItem(0);

    public static final String text;

    @Override
    public final String getAction() {
        return text;
    }

    static {
        text = "not now";
    }

    public NotNowItem(int kind) {
        super(kind);
    }
}
