package app.stories;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import playlist.MomentsItem;

/**
 * Saved state for a suspended updatePlayable call on the adapter.
 */
public final class ResumeWithTrack extends ContinuationImpl {
    public MomentsItem L$1;
    public Object result;
    public int state;
    public final StoriesPlayerAdapter L$0;

    public ResumeWithTrack(StoriesPlayerAdapter storiesPlayerAdapter, Continuation continuation) {
        super(continuation);
        this.L$0 = storiesPlayerAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed from a suspension
        this.state |= Integer.MIN_VALUE;
        return this.L$0.updatePlayable(0, null, this);
    }
}
