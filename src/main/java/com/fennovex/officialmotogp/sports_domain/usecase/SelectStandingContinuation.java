/*
 * Keeps the resume state of BaseStandingsUseCase.selectStanding, with one Integer slot, the label
 * and the delivered result.
 */
package com.fennovex.officialmotogp.sports_domain.usecase;

import app.coroutine.Continuation2;

public final class SelectStandingContinuation extends Continuation2 {
    public Integer L$0;
    public int label;
    public Object result;
    public final BaseStandingsUseCase this$0;

    public SelectStandingContinuation(BaseStandingsUseCase baseStandingsUseCase, Continuation2 $completion) {
        super($completion);
        this.this$0 = baseStandingsUseCase;
    }

    @Override 
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Passes null for the argument, so the re-entered method uses what is saved here.
        return this.this$0.selectStanding(null, this);
    }
}
