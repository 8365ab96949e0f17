/*
 * Keeps a suspended StoriesPlayerAdapter.setPlaybackPaused call's adapter L$0, boolean Z$0, int
 * I$0, resumed result and state word. invokeSuspend re-enters the method on the final adapter L$1
 * with false, 0 and this object.
 */
package app.stories;

import app.coroutine.Continuation2;

public final class ResumeWithFlagTarget extends Continuation2 {
    public StoriesPlayerAdapter L$0;
    public boolean Z$0;
    public int I$0;
    public Object result;
    public int state;
    public final StoriesPlayerAdapter L$1;

    public ResumeWithFlagTarget(StoriesPlayerAdapter storiesPlayerAdapter, Continuation2 continuation) {
        super(continuation);
        this.L$1 = storiesPlayerAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Store the result before flagging state, so the re-entered call can read it.
        this.result = obj;
        // Marks the call as resumed from a suspension
        this.state |= Integer.MIN_VALUE;
        return this.L$1.setPlaybackPaused(false, 0, this);
    }
}
