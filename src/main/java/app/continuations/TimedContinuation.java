/*
 * On invokeSuspend, stores the argument in result, sets the sign bit of label, and calls
 * TaggedHandler.fetchResult(0, 0, 0L, this, false). Here this object is passed fourth, ahead of
 * the final boolean, not last.
 */
package app.continuations;

import app.content4.PaginatedEntity;

import app.support2.TaggedHandler;

public final class TimedContinuation extends ef0.c_2 {
    public int label;
    public int I$0;
    public int I$1;
    public long J$0;
    public boolean Z$0;
    public PaginatedEntity L$0;
    public Object result;
    public final TaggedHandler this$0;

    public TimedContinuation(TaggedHandler owner, ef0.c_2 completion) {
        this.this$0 = owner;
        super(completion);
    }

    @Override // ef0.c_2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchResult(0, 0, 0L, this, false);
    }
}
