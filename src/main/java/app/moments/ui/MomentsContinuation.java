/*
 * Holds suspension state for the static MomentsFragment.resolveMoments, keeping the fragment, an
 * item and two bindings in fields so they survive between calls.
 */
package app.moments.ui;

import ce.MomentsBinding;
import playlist.MomentsItem;

public final class MomentsContinuation extends ef0.c_2 {
    public int signBits;
    public MomentsFragment host2;
    public MomentsItem item;
    public MomentsBinding first;
    public MomentsBinding second;
    public Object result;
    public final MomentsFragment host;

    public MomentsContinuation(MomentsFragment momentsFragment, ef0.c_2 continuation) {
        super(continuation);
        this.host = momentsFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.signBits |= Integer.MIN_VALUE;
        // The fragment passed here is host, not host2, and the second argument is always null.
        return MomentsFragment.resolveMoments(this.host, null, this);
    }
}
