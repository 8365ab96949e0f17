/*
 * Suspension frame for h0_2.emit. It keeps a List, an n value, a Throwable and an int across
 * suspensions, and re-enters emit with null and itself.
 */
package app.bottomsheet;

import app.sessions.init.h0_2;
import app.sessions.init.n;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation extends ContinuationImpl {
    public List L$0;
    public n L$1;
    public Throwable L$2;
    public int I$0;
    public int label;
    public Object result;
    public final h0_2 this$0;

    public FlowCollectContinuation(h0_2 collector, Continuation continuation) {
        super(continuation);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this as a resume; the low bits keep the resume point.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
