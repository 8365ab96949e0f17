/*
 * Re-enters TaggedHolder.filterAndFetch(null, 0L, 0, 0, this) after storing the incoming value in
 * result and setting the sign bit of label. J$0, L$0, I$0 and I$1 are public, and this class reads
 * none of them.
 */
package app.continuations;

import app.content4.PaginatedEntity;

import app.consent2.TaggedHolder;

public final class PositionContinuation extends ef0.c_2 {
    public long J$0;
    public PaginatedEntity L$0;
    public int label;
    public Object result;
    public final TaggedHolder this$0;
    public int I$0;
    public int I$1;

    public PositionContinuation(TaggedHolder owner, ef0.c_2 completion) {
        this.this$0 = owner;
        super(completion);
    }

    @Override // ef0.c_2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.filterAndFetch(null, 0L, 0, 0, this);
    }
}
