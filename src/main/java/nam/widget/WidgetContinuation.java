/*
 * Suspend state for TransformingCollector.emit. On resume it stores the result, sets the sign bit
 * of label and calls emit again with null and this continuation, returning whatever emit returns.
 */
package nam.widget;

import app.listing.ui.TransformingCollector;

import app.coroutines2.d_2;

import app.coroutine.c_2;

public final class WidgetContinuation extends c_2 {
    public Object result;
    public int label;
    public final TransformingCollector flow;

    public WidgetContinuation(TransformingCollector flow, d_2 continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
