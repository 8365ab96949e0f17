/*
 * Keeps a suspended StoriesPlayerAdapter.setProgressBarVisible call's boolean Z$0, its resumed
 * result and its state word. invokeSuspend re-enters that method with 0, false and this object.
 */
package app.stories;

import app.coroutine.Continuation2;

public final class ResumeWithEnabled extends Continuation2 {
    public boolean Z$0;
    public Object result;
    public int state;
    public final StoriesPlayerAdapter L$0;

    public ResumeWithEnabled(StoriesPlayerAdapter storiesPlayerAdapter, Continuation2 continuation) {
        super(continuation);
        this.L$0 = storiesPlayerAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // After the OR below, state 2 becomes 0x80000002, with its low bits unchanged.
        this.result = obj;
        // Marks the call as resumed from a suspension
        this.state |= Integer.MIN_VALUE;
        return this.L$0.setProgressBarVisible(0, false, this);
    }
}
