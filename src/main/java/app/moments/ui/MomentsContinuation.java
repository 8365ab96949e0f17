package app.moments.ui;

import ce.MomentsBinding;
import playlist.MomentsItem;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the item and two bindings across a suspension of resolveMoments.
 */
public final class MomentsContinuation extends ContinuationImpl {
    public int signBits;
    public MomentsFragment host2;
    public MomentsItem item;
    public MomentsBinding first;
    public MomentsBinding second;
    public Object result;
    public final MomentsFragment host;

    public MomentsContinuation(MomentsFragment momentsFragment, ContinuationImpl continuation) {
        super(continuation);
        this.host = momentsFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.signBits |= Integer.MIN_VALUE;
        // The top bit of signBits is set so resolveMoments treats this call as a resume with this
        // object.
        return MomentsFragment.resolveMoments(this.host, null, this);
    }
}
