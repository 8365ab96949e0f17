/*
 * Carries the state of a suspended TransformingCollector.emit call; on resume it records the
 * result, sets the sign bit of label and re-enters emit with a null value and itself as the
 * continuation.
 */
package app.listing.ui;

import app.coroutine.ContinuationImpl;
import app.coroutines2.Continuation2;

public final class EmitSuspendImpl extends ContinuationImpl {
    public Object result;
    public int label;
    public final TransformingCollector collector;

    public EmitSuspendImpl(TransformingCollector transformingCollector, Continuation2 continuation2) {
        super(continuation2);
        this.collector = transformingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
