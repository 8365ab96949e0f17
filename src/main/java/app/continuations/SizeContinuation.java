/*
 * On invokeSuspend, stores the argument in result, ORs Integer.MIN_VALUE into label, and calls
 * TaggedHolder.fetchPairs(0L, 0L, 0, 0, false, this). The public offset, timeMillis and other
 * fields are left untouched here.
 */
package app.continuations;

import app.content4.PaginatedEntity;

import app.consent2.TaggedHolder;

public final class SizeContinuation extends ef0.c_2 {
    public PaginatedEntity L$0;
    public int I$0;
    public int I$1;
    public boolean Z$0;
    public int label;
    public long offset;
    public Object result;
    public final TaggedHolder this$0;
    public long timeMillis;

    public SizeContinuation(TaggedHolder owner, ef0.c_2 completion) {
        this.this$0 = owner;
        super(completion);
    }

    @Override // ef0.c_2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchPairs(0L, 0L, 0, 0, false, this);
    }
}
