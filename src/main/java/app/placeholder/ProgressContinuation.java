/*
 * Suspended state of ProfileStore.loadProfile: the last result, a label and a ConfigMutex kept as
 * pendingState across suspensions. Resuming stores the result, sets the sign bit of stateBits and
 * calls loadProfile with this continuation.
 */
package app.placeholder;

import app.coroutine.ContinuationImpl;
import app.coroutines.sync.ConfigMutex;
import app.profile.ProfileStore;

/**
 * Continuation state of ProfileStore.loadProfile.
 */
public final class ProgressContinuation extends ContinuationImpl {
    public Object result;
    public int stateBits;
    public int label;
    public ConfigMutex pendingState;
    public final ProfileStore this_owner;

    public ProgressContinuation (ProfileStore receiver, ContinuationImpl $completion) {
        super($completion);
        this.this_owner = receiver;
    }

    @Override
    public final Object invokeSuspend (Object $result) {
        this.result = $result;
        this.stateBits |= Integer.MIN_VALUE;
        return this.this_owner.loadProfile(this);
    }
}
