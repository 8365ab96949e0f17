/*
 * State reducer built by PassStateCollector. Id 0 takes the error from a Failure and returns
 * coordinator.withError. Any other id takes a ResultsFilterController from a Success and returns
 * coordinator.withFilters.
 */
package app.results2;

import kotlin.jvm.functions.Function1;

import app.orientation.mode.Failure;
import app.orientation.mode.Result;
import app.orientation.mode.Success;

import app.event.ResultsFilterController;

import app.orientation.mode.ErrorInfo;

public final class PassStateMapper implements Function1 {
    public final ResultsViewModel coordinator;
    public final Result source;
    public final int id;

    public PassStateMapper(ResultsViewModel resultsViewModel, Result result, int i) {
        id = i;
        coordinator = resultsViewModel;
        source = result;
    }

    @Override
    public final Object invoke(Object obj) {
        int id = this.id;
        ResultsTabState state = (ResultsTabState) obj;
        switch (id) {
            case 0:
                Result result = source;
                // The cast assumes the source matches the id: pairing id 0 with a Success would
                // throw ClassCastException, which is why the collector checks the type before
                // choosing the id.
                ErrorInfo errors = ((Failure) result).error;
                ResultsViewModel resultsViewModel = coordinator;
                return resultsViewModel.withError(errors);
            default:
                Result successResult = source;
                ResultsFilterController mode = (ResultsFilterController) ((Success) successResult).value;
                ResultsViewModel resultsViewModel2 = coordinator;
                return resultsViewModel2.withFilters(mode);
        }
    }
}
