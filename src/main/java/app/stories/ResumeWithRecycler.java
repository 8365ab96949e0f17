/*
 * Keeps a suspended StoriesPlayerAdapter.findHolderAt call's int position, StoryPlayerViewHolder
 * L$1, RecyclerView L$2, resumed result and state word. invokeSuspend re-enters findHolderAt on
 * L$0 with 0 and this object.
 */
package app.stories;

import androidx.recyclerview.widget.RecyclerView;

import app.coroutine.Continuation2;

public final class ResumeWithRecycler extends Continuation2 {
    public int position;
    public RecyclerView L$2;
    public StoryPlayerViewHolder L$1;
    public Object result;
    public int state;
    public final StoriesPlayerAdapter L$0;

    public ResumeWithRecycler(StoriesPlayerAdapter storiesPlayerAdapter, Continuation2 continuation) {
        super(continuation);
        this.L$0 = storiesPlayerAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // After the OR below, state 2 reads 0x80000002, with the low bits intact.
        this.result = obj;
        // Marks the call as resumed from a suspension
        this.state |= Integer.MIN_VALUE;
        return this.L$0.findHolderAt(0, this);
    }
}
