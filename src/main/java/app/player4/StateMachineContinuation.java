/*
 * Carries a suspended call to LoginViewModel.restoreSession across its suspension point and calls
 * back into that method when resumed.
 */
package app.player4;

import app.content4.VideoEntity;
import continuation.Continuation2;
import coroutines.ContinuationBase;

public final class StateMachineContinuation extends ContinuationBase {
    /**
     * Holds a VideoEntity kept across suspension, stored under this odd field name.
     */
    public VideoEntity L$0;
    public Object result;
    /**
     * Besides the resume marker set in invokeSuspend, the remaining bits are left as they were.
     * For a label of 1, the marker turns it into 0x80000001, a negative int.
     */
    public int stateLabel;
    public final LoginViewModel this$0;

    public StateMachineContinuation(LoginViewModel loginViewModel, Continuation2 completion) {
        super(completion);
        this.this$0 = loginViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark the continuation as resumed before re-entering the suspend function
        this.stateLabel |= Integer.MIN_VALUE;
        // Passing this object back lets restoreSession read result and stateLabel when it
        // re-enters.
        return this.this$0.restoreSession(this);
    }
}
