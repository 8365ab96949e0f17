package analytics.tracking;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saves the state of UserIdProvider.getOrCreateUserId across suspensions. savedObject and
 * savedString keep its locals alive until it resumes on owner.
 */
public final class ProcessContinuation extends ContinuationImpl {
    public final UserIdProvider owner;
    public Object savedObject;
    public Object result;
    public String savedString;
    public int state;

    public ProcessContinuation(UserIdProvider userIdProvider, Continuation continuation) {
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
