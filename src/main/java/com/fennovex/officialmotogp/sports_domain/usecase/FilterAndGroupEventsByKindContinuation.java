package com.fennovex.officialmotogp.sports_domain.usecase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Frame for the static filterAndGroupEventsByKind. It stores only the step label and the result.
 */
public final class FilterAndGroupEventsByKindContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final MotoGpEventUseCase this$0;

    public FilterAndGroupEventsByKindContinuation(MotoGpEventUseCase motoGpEventUseCase, Continuation $completion) {
        super($completion);
        this.this$0 = motoGpEventUseCase;
    }

    @Override 
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags re-entry, so the static method continues from the saved step.
        this.label |= Integer.MIN_VALUE;
        return MotoGpEventUseCase.filterAndGroupEventsByKind(this.this$0, null, this);
    }
}
