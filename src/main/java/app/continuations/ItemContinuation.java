/*
 * Bound to a MultiHandler. invokeSuspend saves its argument in result, sets the sign bit of label
 * via Integer.MIN_VALUE, and returns the result of loadConfigSuspend(null, this). Nothing in this
 * class writes L$0.
 */
package app.continuations;

import app.consent2.MultiHandler;

import app.state.VideoRail;

public final class ItemContinuation extends ef0.c_2 {
    public VideoRail L$0;
    public Object result;
    public int label;
    public final MultiHandler this$0;

    public ItemContinuation(MultiHandler owner, ef0.c_2 completion) {
        this.this$0 = owner;
        super(completion);
    }

    @Override // ef0.c_2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadConfigSuspend(null, this);
    }
}
