/*
 * Holds the resume state for a suspending handleAction call on the notification settings view
 * model. When resumed it stores the incoming result, marks the label and calls handleAction again.
 */
package app.account;

import app.coroutine.Continuation2;

public final class ResumeContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final NotificationSettingsViewModel owner;

    public ResumeContinuation(NotificationSettingsViewModel notificationSettingsViewModel, app.coroutines2.Continuation2 continuation) {
        super(continuation);
        this.owner = notificationSettingsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        // Calls handleAction again with a null action and this continuation, which carries the
        // stored result and the marked label.
        return this.owner.handleAction(null, this);
    }
}
