/*
 * Holds the paused state of SportsEventAlarmsUseCase.fetchEventsWithAlarms, with one EventEntity
 * slot, the label and the result.
 */
package com.fennovex.officialmotogp.sports_domain.usecase;

import app.coroutine.Continuation2;
import app.event.EventEntity;

public final class FetchEventsWithAlarmsContinuation extends Continuation2 {
    public EventEntity L$0;
    public int label;
    public Object result;
    public final SportsEventAlarmsUseCase this$0;

    public FetchEventsWithAlarmsContinuation(SportsEventAlarmsUseCase sportsEventAlarmsUseCase, Continuation2 $completion) {
        super($completion);
        this.this$0 = sportsEventAlarmsUseCase;
    }

    @Override 
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Calls the static form of the method, passing the owning use case explicitly and null for
        // the second argument.
        return SportsEventAlarmsUseCase.fetchEventsWithAlarms(this.this$0, null, this);
    }
}
