/*
 * Stores the state of a suspended EntryPointFlow emit call: the value it resumes with, a state
 * label, and the collector to resume.
 */
package app.videos;

import coroutine.ContinuationImpl;
import coroutines.Continuation2;

public final class FlowContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final EntryPointFlow collector;

    public FlowContinuation(EntryPointFlow entryPointFlow, Continuation2 continuation2) {
        super(continuation2);
        this.collector = entryPointFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the label's sign bit before emit is re-entered with this same continuation.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
