/*
 * Keeps resume state for MotoGpResultsLoader.resolveGroup: a ResultsSessionEntity, a
 * ResultsGroupSelection, the label and the result.
 */
package com.fennovex.officialmotogp.sports_domain.usecase;

import app.coroutine.Continuation2;
import app.event.ResultsSessionEntity;

public final class ResolveGroupContinuation extends Continuation2 {
    public ResultsSessionEntity L$0;
    public ResultsGroupSelection L$1;
    public int label;
    public Object result;
    public final MotoGpResultsLoader this$0;

    public ResolveGroupContinuation(MotoGpResultsLoader motoGpResultsLoader, Continuation2 $completion) {
        super($completion);
        this.this$0 = motoGpResultsLoader;
    }

    @Override 
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // All four arguments are passed as null, so only the fields of this object carry the
        // call's inputs.
        return this.this$0.resolveGroup(null, null, null, null, this);
    }
}
