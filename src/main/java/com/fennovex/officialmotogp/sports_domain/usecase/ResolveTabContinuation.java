/*
 * Saves the paused state of MotoGpResultsLoader.resolveTab: a String, a results event, a
 * last-session entity, a boolean slot, the label and the result.
 */
package com.fennovex.officialmotogp.sports_domain.usecase;

import app.coroutine.Continuation2;
import app.event.ResultLastSessionEntity;
import app.event.ResultsEventEntity;

public final class ResolveTabContinuation extends Continuation2 {
    public String L$0;
    public ResultsEventEntity L$1;
    public ResultLastSessionEntity L$2;
    public boolean Z$0;
    public int label;
    public Object result;
    public final MotoGpResultsLoader this$0;

    public ResolveTabContinuation(MotoGpResultsLoader motoGpResultsLoader, Continuation2 $completion) {
        super($completion);
        this.this$0 = motoGpResultsLoader;
    }

    @Override 
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The boolean argument is false and the others are null; the saved Z$0 and the object
        // slots hold the real values.
        return this.this$0.resolveTab(null, false, null, null, null, this);
    }
}
