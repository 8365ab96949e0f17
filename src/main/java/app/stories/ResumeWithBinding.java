/*
 * Keeps the state of a suspended BlazeStoriesFragment.loadStories call: its fragment, a
 * MomentsItem, two StoriesBinding values, the resumed result and a state word. invokeSuspend
 * resumes by calling loadStories again with this object.
 */
package app.stories;

import app.coroutine.Continuation2;

import ce.StoriesBinding;

import playlist.MomentsItem;

public final class ResumeWithBinding extends Continuation2 {
    public int state;
    public BlazeStoriesFragment L$0;
    public MomentsItem L$3;
    public StoriesBinding L$1;
    public StoriesBinding L$2;
    public Object result;
    public final BlazeStoriesFragment this$0;

    public ResumeWithBinding(BlazeStoriesFragment blazeStoriesFragment, Continuation2 continuation) {
        super(continuation);
        this.this$0 = blazeStoriesFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Saves the resumed value first; the sign-bit OR below keeps the low 31 bits, so state 1
        // becomes -2147483647.
        this.result = obj;
        // Marks the call as resumed from a suspension
        this.state |= Integer.MIN_VALUE;
        return BlazeStoriesFragment.loadStories(this.this$0, null, this);
    }
}
