/*
 * Holds the suspended state of MotoGpResultsLoader.resolveSelection, with a CategoryEntity, a
 * SwitchLambda, the step label and the delivered result.
 */
package com.fennovex.officialmotogp.sports_domain.usecase;

import app.coroutine.Continuation2;
import app.event.CategoryEntity;
import app.welrolix.SwitchLambda;

public final class ResolveSelectionContinuation extends Continuation2 {
    public CategoryEntity L$0;
    public SwitchLambda L$1;
    public int label;
    public Object result;
    public final MotoGpResultsLoader this$0;

    public ResolveSelectionContinuation(MotoGpResultsLoader motoGpResultsLoader, Continuation2 $completion) {
        super($completion);
        this.this$0 = motoGpResultsLoader;
    }

    @Override 
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Stores the result first, then calls again with all three arguments null, so the method
        // must read its state from this object.
        return this.this$0.resolveSelection(null, null, null, this);
    }
}
