package app.continuations;

import app.consent2.MultiHandler;

import app.state.VideoRail;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Re-enters loadConfigSuspend with this continuation. L$0 keeps the rail across the suspension.
 */
public final class ItemContinuation extends ContinuationImpl {
    public VideoRail L$0;
    public Object result;
    public int label;
    public final MultiHandler this$0;

    public ItemContinuation(MultiHandler owner, ContinuationImpl completion) {
        this.this$0 = owner;
        super(completion);
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is added; the state index in the lower bits is unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadConfigSuspend(null, this);
    }
}
