/*
 * Holds the paused state of MotoGpResultsLoader.enrichStandings. The saved Map, List, Iterator,
 * current Filter and int slot carry a loop across suspensions, unlike EnrichStandingsContinuation,
 * which targets MotoGpStandingsUseCase.
 */
package com.fennovex.officialmotogp.sports_domain.usecase;

import app.coroutine.Continuation2;
import app.event.Filter;
import app.event.MotoGpResultsAndFiltersEntity;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class LoaderEnrichStandingsContinuation extends Continuation2 {
    public MotoGpResultsAndFiltersEntity L$0;
    public Map L$1;
    public List L$2;
    public Iterator L$3;
    public Filter L$4;
    public int I$0;
    public int label;
    public Object result;
    public final MotoGpResultsLoader this$0;

    public LoaderEnrichStandingsContinuation(MotoGpResultsLoader motoGpResultsLoader, Continuation2 $completion) {
        super($completion);
        this.this$0 = motoGpResultsLoader;
    }

    @Override 
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Both arguments are null, so everything the loop needs must be read back from this
        // object.
        return this.this$0.enrichStandings(null, null, this);
    }
}
