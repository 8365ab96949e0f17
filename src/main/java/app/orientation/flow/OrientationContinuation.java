package app.orientation.flow;

import app.flow.OrientationFlow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds label and result for a suspended OrientationFlow.collect call, so that call can resume at
 * its recorded point.
 */
public final class OrientationContinuation extends ContinuationImpl {
    public final OrientationFlow flow;
    public int label;
    public Object result;

    public OrientationContinuation(OrientationFlow orientationFlow, ContinuationImpl continuation) {
        super(continuation);
        this.flow = orientationFlow;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Flags the call as resumed through this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
