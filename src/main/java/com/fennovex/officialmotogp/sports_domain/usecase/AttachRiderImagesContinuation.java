/*
 * Keeps resume state for BaseStandingsUseCase.attachRiderImages: one ArrayList slot, a label and
 * the delivered result.
 */
package com.fennovex.officialmotogp.sports_domain.usecase;

import app.coroutine.Continuation2;

import java.util.ArrayList;

public final class AttachRiderImagesContinuation extends Continuation2 {
    public ArrayList L$0;
    public int label;
    public Object result;
    public final BaseStandingsUseCase this$0;

    public AttachRiderImagesContinuation(BaseStandingsUseCase baseStandingsUseCase, Continuation2 $completion) {
        super($completion);
        this.this$0 = baseStandingsUseCase;
    }

    @Override 
    public final Object invokeSuspend(Object result) {
        // The result is stored before re-entry, and the list argument is null, so the method must
        // read both from this object.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.attachRiderImages(null, this);
    }
}
