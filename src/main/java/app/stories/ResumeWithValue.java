/*
 * Keeps a suspended StoriesPlayerAdapter.updateStoryState call's PlayerRendererBridge L$1, its
 * resumed result and its state word. invokeSuspend re-enters updateStoryState on L$0 with null, 0
 * and this object.
 */
package app.stories;

import app.coroutine.Continuation2;
import app.renderer.PlayerRendererBridge;

public final class ResumeWithValue extends Continuation2 {
    public PlayerRendererBridge L$1;
    public Object result;
    public int state;
    public final StoriesPlayerAdapter L$0;

    public ResumeWithValue(StoriesPlayerAdapter storiesPlayerAdapter, Continuation2 continuation) {
        super(continuation);
        this.L$0 = storiesPlayerAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The result is saved before the top bit of state is set below.
        this.result = obj;
        // Marks the call as resumed from a suspension
        this.state |= Integer.MIN_VALUE;
        return this.L$0.updateStoryState(null, 0, this);
    }
}
