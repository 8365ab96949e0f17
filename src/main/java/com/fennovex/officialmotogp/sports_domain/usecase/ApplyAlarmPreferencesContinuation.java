/*
 * Holds the paused state of SportsEventAlarmsUseCase.applyAlarmPreferences, with a saved use case,
 * a list, a step label and the last result, and resumes that method by calling it again with this
 * object.
 */
package com.fennovex.officialmotogp.sports_domain.usecase;

import app.coroutine.Continuation2;

import java.util.List;

public final class ApplyAlarmPreferencesContinuation extends Continuation2 {
    public SportsEventAlarmsUseCase L$0;
    public List L$1;
    public int label;
    public Object result;
    public final SportsEventAlarmsUseCase this$0;

    public ApplyAlarmPreferencesContinuation(SportsEventAlarmsUseCase sportsEventAlarmsUseCase, Continuation2 $completion) {
        super($completion);
        this.this$0 = sportsEventAlarmsUseCase;
    }

    @Override 
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit, so a label of 2 becomes -2147483646 while its low 31 bits still
        // read 2.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.applyAlarmPreferences(null, this);
    }
}
