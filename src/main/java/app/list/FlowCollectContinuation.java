package app.list;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.sessions.init.EmittingCollector;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowCollectContinuation extends ContinuationImpl {
    public int index;
    public FlowCollector collector;
    public final EmittingCollector flow;
    public Object value;
    public int state;

    public FlowCollectContinuation(EmittingCollector emittingCollector, Continuation continuation2) {
        super(continuation2);
        this.flow = emittingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit flags a resume. emit is re-entered with a null value, so anything it needs
        // after resuming has to be kept in this object's fields.
        this.state |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
