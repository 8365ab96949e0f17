package app.account;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state for handleAction; label records where the suspended call stopped and result
 * holds the resumed value.
 */
public final class ResumeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final NotificationSettingsViewModel owner;

    public ResumeContinuation(NotificationSettingsViewModel notificationSettingsViewModel, Continuation continuation) {
        this.owner = notificationSettingsViewModel;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        // Re-enters handleAction with a null action, relying on the state kept here to continue.
        return this.owner.handleAction(null, this);
    }
}
