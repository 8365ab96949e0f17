/*
 * Resumes MotoGpEventUseCase.filterAndGroupEventsByKind. It has no saved object slots, only the
 * step label and the delivered result.
 */
package com.fennovex.officialmotogp.sports_domain.usecase;

import app.coroutine.Continuation2;

public final class FilterAndGroupEventsByKindContinuation extends Continuation2 {
    public int label;
    public Object result;
    public final MotoGpEventUseCase this$0;

    public FilterAndGroupEventsByKindContinuation(MotoGpEventUseCase motoGpEventUseCase, Continuation2 $completion) {
        super($completion);
        this.this$0 = motoGpEventUseCase;
    }

    @Override 
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit keeps the low bits, so the step number in label is still there
        // after re-entry.
        this.label |= Integer.MIN_VALUE;
        return MotoGpEventUseCase.filterAndGroupEventsByKind(this.this$0, null, this);
    }
}
