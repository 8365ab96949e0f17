/*
 * Keeps a suspended StoriesPlayerAdapter.onProgressChanged call's adapter L$1, int position, longs
 * J$0 and J$1, resumed result and state word. invokeSuspend re-enters the method on L$0 with 0,
 * 0L, 0L and this object.
 */
package app.stories;

import app.coroutine.Continuation2;

public final class ResumeWithRange extends Continuation2 {
    public int state;
    public StoriesPlayerAdapter L$1;
    public int position;
    public long J$0;
    public long J$1;
    public Object result;
    public final StoriesPlayerAdapter L$0;

    public ResumeWithRange(StoriesPlayerAdapter storiesPlayerAdapter, Continuation2 continuation) {
        super(continuation);
        this.L$0 = storiesPlayerAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The result is saved before the top bit of state is set below.
        this.result = obj;
        // Marks the call as resumed from a suspension
        this.state |= Integer.MIN_VALUE;
        return this.L$0.onProgressChanged(0, 0L, 0L, this);
    }
}
