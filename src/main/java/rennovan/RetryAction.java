package rennovan;

/**
 * Extends DraneRenState, not DraneRenAction; it has one shared instance.
 */
public final class RetryAction extends DraneRenState {
    public static final RetryAction INSTANCE;

    static {
        RetryAction retryAction = new RetryAction();
        INSTANCE = retryAction;
    }
}
