/*
 * Keeps the suspended state of MotoGpEventUseCase.groupUpcomingEvents: one EventMonth slot, the
 * label and the delivered result.
 */
package com.fennovex.officialmotogp.sports_domain.usecase;

import app.coroutine.Continuation2;
import app.event.EventMonth;

public final class GroupUpcomingEventsContinuation extends Continuation2 {
    public EventMonth L$0;
    public int label;
    public Object result;
    public final MotoGpEventUseCase this$0;

    public GroupUpcomingEventsContinuation(MotoGpEventUseCase motoGpEventUseCase, Continuation2 $completion) {
        super($completion);
        this.this$0 = motoGpEventUseCase;
    }

    @Override 
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The second argument is null, so on this path the method's EventMonth can only come from
        // L$0.
        return MotoGpEventUseCase.groupUpcomingEvents(this.this$0, null, this);
    }
}
