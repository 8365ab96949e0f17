/*
 * Holds the resume state for ResultsViewModel.fetchResults: on resume it stores the result, sets
 * the sign bit of label, and calls fetchResults again with itself.
 */
package app.results2;

import app.coroutine.ContinuationImpl;

public final class PassCoordinatorContinuation extends ContinuationImpl {
    public final ResultsViewModel coordinator;
    public int label;
    public Object result;

    public PassCoordinatorContinuation(ResultsViewModel resultsViewModel, ContinuationImpl continuation) {
        super(continuation);
        coordinator = resultsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return ResultsViewModel.fetchResults(coordinator, this);
    }
}
