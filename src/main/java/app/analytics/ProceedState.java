/*
 * Supplies a shared ProceedState built with 1, whose action is the constant "proceed"; any other
 * instance returns the same static string.
 */
package app.analytics;

public final class ProceedState extends PermissionPromptEvent {
    public static final ProceedState proceedInstance;
    public static final String proceedValue;

    @Override
    public final String getAction() {
        return proceedValue;
    }

    public ProceedState(int i) {
        super(i);
    }

    static {
        ProceedState proceedState = new ProceedState(1);
        proceedInstance = proceedState;
        proceedValue = "proceed";
    }
}
