/*
 * Keeps a suspended StoriesPlayerAdapter.updatePlayable call's MomentsItem L$1, its resumed result
 * and its state word. invokeSuspend re-enters updatePlayable on L$0 with 0, null and this object.
 */
package app.stories;

import app.coroutine.Continuation2;

import playlist.MomentsItem;

public final class ResumeWithTrack extends Continuation2 {
    public MomentsItem L$1;
    public Object result;
    public int state;
    public final StoriesPlayerAdapter L$0;

    public ResumeWithTrack(StoriesPlayerAdapter storiesPlayerAdapter, Continuation2 continuation) {
        super(continuation);
        this.L$0 = storiesPlayerAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The OR below sets the sign bit alone, so state 1 becomes -2147483647.
        this.result = obj;
        // Marks the call as resumed from a suspension
        this.state |= Integer.MIN_VALUE;
        return this.L$0.updatePlayable(0, null, this);
    }
}
