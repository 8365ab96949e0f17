/*
 * Suspend callbacks that write incoming values into a ResultsViewModel's state through
 * updateState. Kind 0 receives a ResultsTabState and makes it the new state. Kind 1 receives a
 * Result and turns a Failure into an error state and a Success into a filters state. Each invoke
 * makes a fresh collector of the same kind that holds the incoming value, then runs it at once
 * with Unit, so every call works on its own copy.
 */
package app.results2;

import kotlin.Unit;

import app.functions.Function2;

import app.coroutine.SuspendLambda;

import app.coroutines2.Continuation;

import app.orientation.mode.Failure;
import app.orientation.mode.Result;
import app.orientation.mode.Success;

import app.sorting.UnexpectedResultException;

import app.util2.CoroutineUtils;

import df0.CoroutineSingletons;

public final class PassStateCollector extends SuspendLambda implements Function2 {
    public Object value;
    public final ResultsViewModel coordinator;
    public final int kind;

    public PassStateCollector(ResultsViewModel resultsViewModel, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.coordinator = resultsViewModel;
    }

    /**
     * The copy keeps the same coordinator and kind and differs only in value, which lets one
     * collector serve many incoming values.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                PassStateCollector passOverviewCollector = new PassStateCollector(this.coordinator, continuation, 0);
                passOverviewCollector.value = obj;
                return passOverviewCollector;
            default:
                PassStateCollector passErrorCollector = new PassStateCollector(this.coordinator, continuation, 1);
                passErrorCollector.value = obj;
                return passErrorCollector;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                PassStateCollector passOverviewCollector = (PassStateCollector) create((ResultsTabState) obj, (Continuation) obj2);
                Unit variant = Unit.INSTANCE;
                passOverviewCollector.invokeSuspend(variant);
                return variant;
            default:
                PassStateCollector passErrorCollector = (PassStateCollector) create((Result) obj, (Continuation) obj2);
                Unit variant2 = Unit.INSTANCE;
                passErrorCollector.invokeSuspend(variant2);
                return variant2;
        }
    }

    @Override
    public final Object invokeSuspend(Object invokeSuspend$result) {
        int kind = this.kind;
        Unit variant = Unit.INSTANCE;
        ResultsViewModel coordinator = this.coordinator;
        switch (kind) {
            case 0:
                ResultsTabState tabState = (ResultsTabState) this.value;
                CoroutineSingletons underlyingVal = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failed resume result is thrown here, before updateState runs, so the state
                // stays unchanged in that case.
                CoroutineUtils.throwOnFailure(invokeSuspend$result);
                // OverviewKeyMapper kind 1 ignores the current state and returns tabState, so this
                // replaces the whole state.
                coordinator.updateState(new OverviewKeyMapper(tabState, 1));
                return variant;
            default:
                Result passResult = (Result) this.value;
                CoroutineSingletons underlyingVal2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineUtils.throwOnFailure(invokeSuspend$result);
                if (passResult instanceof Failure) {
                    coordinator.updateState(new PassStateMapper(coordinator, passResult, 0));
                } else {
                    // The Result must be either a Failure or a Success; any other subtype throws
                    // UnexpectedResultException(11), and no state is written.
                    if (!(passResult instanceof Success)) {
                        throw new UnexpectedResultException(11);
                    }
                    coordinator.updateState(new PassStateMapper(coordinator, passResult, 1));
                }
                return variant;
        }
    }
}
