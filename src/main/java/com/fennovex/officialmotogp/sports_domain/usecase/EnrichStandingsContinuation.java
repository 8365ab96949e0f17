/*
 * Keeps the paused state of MotoGpStandingsUseCase.enrichStandings. The saved Map, Iterator,
 * current SessionGroupFilter and int slot let an iteration carry on from where it suspended.
 */
package com.fennovex.officialmotogp.sports_domain.usecase;

import app.coroutine.Continuation2;
import app.event.MotoGpStandingsAndFiltersEntity;
import app.event.SessionGroupFilter;

import java.util.Iterator;
import java.util.Map;

public final class EnrichStandingsContinuation extends Continuation2 {
    public MotoGpStandingsAndFiltersEntity L$0;
    public Map L$1;
    public Iterator L$2;
    public SessionGroupFilter L$3;
    public int I$0;
    public int label;
    public Object result;
    public final MotoGpStandingsUseCase this$0;

    public EnrichStandingsContinuation(MotoGpStandingsUseCase motoGpStandingsUseCase, Continuation2 $completion) {
        super($completion);
        this.this$0 = motoGpStandingsUseCase;
    }

    @Override 
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Both arguments are null, so the map, iterator and filter must come from this object's
        // fields.
        return this.this$0.enrichStandings(null, null, this);
    }
}
