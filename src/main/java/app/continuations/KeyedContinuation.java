/*
 * Bound to a MutableValueStore. invokeSuspend records its argument in result, sets the top bit of
 * label with Integer.MIN_VALUE, then calls loadValue(0L, null, false, this) and returns its
 * result.
 */
package app.continuations;

import app.consent2.MutableValueStore;

public final class KeyedContinuation extends ef0.c_2 {
    public Long key;
    public Object result;
    public int label;
    public final MutableValueStore this$0;

    public KeyedContinuation(MutableValueStore owner, ef0.c_2 completion) {
        this.this$0 = owner;
        super(completion);
    }

    @Override // ef0.c_2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadValue(0L, null, false, this);
    }
}
