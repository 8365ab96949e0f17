/*
 * Continuation for EmittingCollector.emit: holds the resume value, a collector and an index
 * between steps, then calls emit again with null and itself on resume.
 */
package app.list;

import app.coroutine.Continuation2;
import app.sessions.init.EmittingCollector;
import app.sessions.init.FlowCollector2;

public final class FlowCollectContinuation extends Continuation2 {
    /**
     * index and collector are not written here, so whatever emit stores in them is what it finds
     * on the next resume.
     */
    public int index;
    public FlowCollector2 collector;
    public final EmittingCollector flow;
    public Object value;
    public int state;

    public FlowCollectContinuation(EmittingCollector emittingCollector, app.coroutines2.Continuation2 continuation2) {
        super(continuation2);
        this.flow = emittingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Only the top bit changes; the low bits of state are kept.
        this.state |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
