/*
 * State object for EventTracker.sync; invokeSuspend saves the resumed value in result, ORs
 * Integer.MIN_VALUE into label and calls sync again with a null argument and itself.
 */
package account;

import tracking.EventTracker;

public final class SyncContinuation extends ef0.c_2 {
    public Object result;
    public final EventTracker this$0;
    public int label;

    public SyncContinuation(EventTracker owner, ef0.c_2 completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sync(null, this);
    }
}
