/*
 * Resume point for WelroLixViewModel.loadRaceInfo. It keeps a pending TimePassState and the latest
 * result, sets the top flag bit, and calls loadRaceInfo again with two nulls and itself.
 */
package app.norrirel;

import app.coroutine.Continuation2;

public final class PagingContinuation extends Continuation2 {
    public TimePassState pendingState;
    public Object result;
    public int suspendFlags;
    public final WelroLixViewModel owner;

    public PagingContinuation(WelroLixViewModel owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        result = object;
        // Marks this call as a resumption of the suspended function
        suspendFlags |= 0x80000000;
        return owner.loadRaceInfo(null, null, this);
    }
}
