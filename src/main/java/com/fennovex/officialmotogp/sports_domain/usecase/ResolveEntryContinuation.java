/*
 * Saves the paused state of MotoGpStandingsUseCase.resolveEntry, with a CategoryEntity, an
 * ActionFunction, the step label and the last result.
 */
package com.fennovex.officialmotogp.sports_domain.usecase;

import app.coroutine.Continuation2;
import app.event.CategoryEntity;
import app.home.widgets.ActionFunction;

public final class ResolveEntryContinuation extends Continuation2 {
    public CategoryEntity L$0;
    public ActionFunction L$1;
    public int label;
    public Object result;
    public final MotoGpStandingsUseCase this$0;

    public ResolveEntryContinuation(MotoGpStandingsUseCase motoGpStandingsUseCase, Continuation2 $completion) {
        super($completion);
        this.this$0 = motoGpStandingsUseCase;
    }

    @Override 
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit is idempotent, and a label of 1 becomes -2147483647 with its low
        // bits still 1.
        this.label |= Integer.MIN_VALUE;
        // All three arguments are null, so the method must work from this object.
        return this.this$0.resolveEntry(null, null, null, this);
    }
}
