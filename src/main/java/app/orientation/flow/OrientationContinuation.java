/*
 * Resumption state for a suspended OrientationFlow.collect call: label and result carry the step
 * and the resumed value back into collect.
 */
package app.orientation.flow;

import app.flow.OrientationFlow;

import app.coroutine.c_2;

public final class OrientationContinuation extends c_2 {
    public final OrientationFlow flow;
    public int label;
    public Object result;

    public OrientationContinuation(OrientationFlow orientationFlow, c_2 continuation) {
        super(continuation);
        this.flow = orientationFlow;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Flags the call as resumed through this continuation.
        this.label |= Integer.MIN_VALUE;
        // collect is re-entered with a null collector and this object, so it reads its progress
        // from here.
        return this.flow.collect(null, this);
    }
}
