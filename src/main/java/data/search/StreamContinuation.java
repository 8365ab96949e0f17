/*
 * Keeps the state of a suspended loadStream call on an AnalyticsProvider. When resumed, it stores
 * the value in result and calls loadStream again with itself.
 */
package data.search;

import analytics.AnalyticsProvider;

import app.coroutine.c_2;

public final class StreamContinuation extends c_2 {
    public Object result;
    public final AnalyticsProvider owner;
    public int label;

    public StreamContinuation(AnalyticsProvider analyticsProvider, c_2 continuation) {
        super(continuation);
        this.owner = analyticsProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit of label and leaves its lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadStream(this);
    }
}
