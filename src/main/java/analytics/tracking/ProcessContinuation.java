/*
 * Keeps the suspended state of UserIdProvider.getOrCreateUserId: the owning provider, a saved
 * object and string, the last result and a state word. On resumption it calls getOrCreateUserId on
 * that same provider, passing itself.
 */
package analytics.tracking;

import app.coroutine.Continuation2;

public final class ProcessContinuation extends Continuation2 {
    public final UserIdProvider owner;
    public Object savedObject;
    public Object result;
    public String savedString;
    public int state;

    public ProcessContinuation(UserIdProvider userIdProvider, Continuation2 continuation) {
        super(continuation);
        this.owner = userIdProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as a resumption.
        this.state |= Integer.MIN_VALUE;
        return this.owner.getOrCreateUserId(this);
    }
}
