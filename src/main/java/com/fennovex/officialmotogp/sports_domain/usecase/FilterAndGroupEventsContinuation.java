/*
 * Carries the step label and the last result for MotoGpEventUseCase.filterAndGroupEvents, and
 * saves no other objects.
 */
package com.fennovex.officialmotogp.sports_domain.usecase;

import app.coroutine.Continuation2;

public final class FilterAndGroupEventsContinuation extends Continuation2 {
    public int label;
    public Object result;
    public final MotoGpEventUseCase this$0;

    public FilterAndGroupEventsContinuation(MotoGpEventUseCase motoGpEventUseCase, Continuation2 $completion) {
        super($completion);
        this.this$0 = motoGpEventUseCase;
    }

    @Override 
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Re-enters the static method with the owning use case and null in place of its second
        // argument.
        return MotoGpEventUseCase.filterAndGroupEvents(this.this$0, null, this);
    }
}
