/*
 * Stores the state of MotoGpStandingsUseCase.enrichRiders across a suspension: two
 * standings-and-filters entities, a RiderStandingsEntity, the label and the last result.
 */
package com.fennovex.officialmotogp.sports_domain.usecase;

import app.coroutine.Continuation2;
import app.event.MotoGpStandingsAndFiltersEntity;
import app.event.RiderStandingsEntity;

public final class EnrichRidersContinuation extends Continuation2 {
    public MotoGpStandingsAndFiltersEntity L$0;
    public RiderStandingsEntity L$1;
    public MotoGpStandingsAndFiltersEntity L$2;
    public int label;
    public Object result;
    public final MotoGpStandingsUseCase this$0;

    public EnrichRidersContinuation(MotoGpStandingsUseCase motoGpStandingsUseCase, Continuation2 $completion) {
        super($completion);
        this.this$0 = motoGpStandingsUseCase;
    }

    @Override 
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Passes null for the argument, so on this path the re-entered method can only use what is
        // saved in this object.
        return this.this$0.enrichRiders(null, this);
    }
}
