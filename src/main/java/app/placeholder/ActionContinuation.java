/*
 * Holds only the last result and the state bits for ProfileStore.loadSettings, which takes no
 * other argument. On resume it stores the result, sets the sign bit of stateBits and calls
 * loadSettings with itself.
 */
package app.placeholder;

import app.coroutine.ContinuationImpl;
import app.profile.ProfileStore;

/**
 * Continuation state of ProfileStore.loadSettings.
 */
public final class ActionContinuation extends ContinuationImpl {
    public Object result;
    public int stateBits;
    public final ProfileStore this_owner;

    public ActionContinuation (ProfileStore receiver, ContinuationImpl $completion) {
        super($completion);
        this.this_owner = receiver;
    }

    @Override
    public final Object invokeSuspend (Object $result) {
        this.result = $result;
        this.stateBits |= Integer.MIN_VALUE;
        return this.this_owner.loadSettings(this);
    }
}
