package data.search;

import analytics.AnalyticsProvider;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StreamContinuation extends ContinuationImpl {
    public Object result;
    public final AnalyticsProvider owner;
    public int label;

    public StreamContinuation(AnalyticsProvider analyticsProvider, ContinuationImpl continuation) {
        super(continuation);
        this.owner = analyticsProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The sign bit marks a resume, so loadStream picks up from the saved step.
        return this.owner.loadStream(this);
    }
}
