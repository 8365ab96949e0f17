package com.fennovex.officialmotogp.sports_domain.usecase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

/**
 * Frame for applyAlarmPreferences that keeps a use case reference and a List across a suspension.
 */
public final class ApplyAlarmPreferencesContinuation extends ContinuationImpl {
    public SportsEventAlarmsUseCase L$0;
    public List L$1;
    public int label;
    public Object result;
    public final SportsEventAlarmsUseCase this$0;

    public ApplyAlarmPreferencesContinuation(SportsEventAlarmsUseCase sportsEventAlarmsUseCase, Continuation $completion) {
        super($completion);
        this.this$0 = sportsEventAlarmsUseCase;
    }

    @Override 
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags re-entry, so applyAlarmPreferences resumes at label.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.applyAlarmPreferences(null, this);
    }
}
