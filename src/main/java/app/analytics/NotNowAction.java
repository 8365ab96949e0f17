/*
 * Permission prompt action whose shared instance is built with kind 1 and always reports the
 * action "not now".
 */
package app.analytics;

public final class NotNowAction extends PermissionPromptEvent {
    public static final String action = "not now";
    public static final NotNowAction instance = new NotNowAction(1);

    public NotNowAction(int kind) {
        super(kind);
    }

    @Override
    public final String getAction() {
        return action;
    }
}
