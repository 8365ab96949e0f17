/*
 * Permission prompt event with action "proceed"; its INSTANCE passes kind 0, which
 * PermissionPromptEvent maps to type "location".
 */
package app.analytics;

public final class ProceedItem extends PermissionPromptEvent {
    public static final ProceedItem INSTANCE = new ProceedItem(0);

    public static final String text;

    @Override
    public final String getAction() {
        return text;
    }

    static {
        text = "proceed";
    }

    public ProceedItem(int kind) {
        super(kind);
    }
}
