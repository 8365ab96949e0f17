/*
 * Resume point for WelroLixViewModel.handleIntent. It stores the value it is resumed with, sets
 * the top bit of suspendFlags and re-enters handleIntent, passing null and itself so that method
 * can read the stored result.
 */
package app.norrirel;

import app.coroutine.Continuation2;
import app.coroutines2.ContinuationHandle;

public final class ObserveContinuation extends Continuation2 {
    public Object result;
    public int suspendFlags;
    public final WelroLixViewModel owner;

    public ObserveContinuation(WelroLixViewModel owner, ContinuationHandle continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Marks this call as a resumption of the suspended function
        this.suspendFlags |= 0x80000000;
        return owner.handleIntent(null, this);
    }
}
