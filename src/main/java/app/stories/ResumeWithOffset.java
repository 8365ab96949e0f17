/*
 * Keeps a suspended StoriesPlayerAdapter.updateCaptionsTime2 call's long J$0, its resumed result
 * and its state word. invokeSuspend re-enters that method with 0, 0L and this object.
 */
package app.stories;

import app.coroutine.Continuation2;

public final class ResumeWithOffset extends Continuation2 {
    public long J$0;
    public Object result;
    public int state;
    public final StoriesPlayerAdapter L$0;

    public ResumeWithOffset(StoriesPlayerAdapter storiesPlayerAdapter, Continuation2 continuation) {
        super(continuation);
        this.L$0 = storiesPlayerAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // After the OR below, a state of 3 reads 0x80000003; the low bits are kept.
        this.result = obj;
        // Marks the call as resumed from a suspension
        this.state |= Integer.MIN_VALUE;
        return this.L$0.updateCaptionsTime2(0, 0L, this);
    }
}
