/*
 * Gives its completion to the superclass and keeps the owning TaggedHolder. invokeSuspend stores
 * the incoming value in result, sets the top bit of label, and calls reorderOrFetch(0L, null, 0,
 * this), returning whatever that returns.
 */
package app.continuations;

import app.content4.PaginatedEntity;

import app.consent2.TaggedHolder;

public final class DelayContinuation extends ef0.c_2 {
    public long J$0;
    public PaginatedEntity L$0;
    public TaggedHolder L$1;
    public Object result;
    public int label;
    public final TaggedHolder this$0;

    public DelayContinuation(TaggedHolder owner, ef0.c_2 completion) {
        this.this$0 = owner;
        super(completion);
    }

    @Override // ef0.c_2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.reorderOrFetch(0L, null, 0, this);
    }
}
