/*
 * Keeps only the resumed result and state word of a suspended StoriesPlayerAdapter.resetPlayerView
 * call. invokeSuspend re-enters that method with 0 and this object.
 */
package app.stories;

import app.coroutine.Continuation2;

public final class ResumeWithOwnerResult extends Continuation2 {
    public Object result;
    public int state;
    public final StoriesPlayerAdapter L$0;

    public ResumeWithOwnerResult(StoriesPlayerAdapter storiesPlayerAdapter, Continuation2 continuation) {
        super(continuation);
        this.L$0 = storiesPlayerAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The OR below sets the sign bit alone, so state 1 becomes -2147483647.
        this.result = obj;
        // Marks the call as resumed from a suspension
        this.state |= Integer.MIN_VALUE;
        return this.L$0.resetPlayerView(0, this);
    }
}
