/*
 * Saves the paused state of MotoGpResultsLoader.enrichEntries: a results-and-filters entity, one
 * untyped slot, an int slot, the label and the result.
 */
package com.fennovex.officialmotogp.sports_domain.usecase;

import app.coroutine.Continuation2;
import app.event.MotoGpResultsAndFiltersEntity;

public final class EnrichEntriesContinuation extends Continuation2 {
    public MotoGpResultsAndFiltersEntity L$0;
    public Object L$1;
    public int I$0;
    public int label;
    public Object result;
    public final MotoGpResultsLoader this$0;

    public EnrichEntriesContinuation(MotoGpResultsLoader motoGpResultsLoader, Continuation2 $completion) {
        super($completion);
        this.this$0 = motoGpResultsLoader;
    }

    @Override 
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing is idempotent, so a repeated resume leaves label unchanged, with the sign bit
        // still set.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.enrichEntries(null, this);
    }
}
