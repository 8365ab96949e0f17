/*
 * Wraps a filter and an event callback into a no-argument action: each invoke sends one
 * filter-tapped event carrying the filter to onEvent and returns Unit.
 */
package app.results2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.ui.standings.OnFilterTapped;

import results.ResultsStandingsFilters;

public final class ActionDispatcher implements Function0 {
    public final Function1 onEvent;
    public final ResultsStandingsFilters action;
    public final int kind;

    public ActionDispatcher(Function1 function1, ResultsStandingsFilters resultsStandingsFilters, int i) {
        this.kind = i;
        onEvent = function1;
        action = resultsStandingsFilters;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function1 function1 = onEvent;
        // Kind 0 sends a ResultsFilterTapped; every other kind, including negative ones, sends an
        // OnFilterTapped carrying the same filter.
        switch (kind) {
            case 0:
                ResultsFilterTapped filterTapped = new ResultsFilterTapped(action);
                function1.invoke(filterTapped);
                break;
            default:
                OnFilterTapped standingsFilterTapped = new OnFilterTapped(action);
                function1.invoke(standingsFilterTapped);
                break;
        }
        return Unit.INSTANCE;
    }
}
