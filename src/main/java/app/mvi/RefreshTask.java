/*
 * A two-argument suspend lambda bound to a PagingViewModel, with two behaviours chosen by mode.
 * Mode 0 handles a RefreshState: it resets the model when canLoadMore is true, and, when enabled
 * is set, calls isLoading.updateState with null and false. Any other mode handles a flow collector
 * by calling onPageLoaded. invoke makes a fresh task for the same mode, runs its body at once and
 * returns Unit whatever the body returns.
 */
package app.mvi;

import app.coroutine.SuspendLambda;
import app.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines2.Continuation2;
import app.functions.Function2;
import app.sessions.init.FlowCollector2;
import app.util2.CoroutineUtils;

import kotlin.Unit;

public final class RefreshTask extends SuspendLambda implements Function2 {
    public final int mode;
    public final PagingViewModel viewModel;

    public RefreshTask(int mode, Continuation2 cont, PagingViewModel viewModel) {
        super(2, cont);
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        switch (mode) {
            case 0:
                return new RefreshTask(0, continuation, viewModel);
            default:
                return new RefreshTask(1, continuation, viewModel);
        }
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        switch (mode) {
            case 0:
                RefreshState refreshState = (RefreshState) value;
                // The first argument must be a RefreshState and the second a Continuation2, or the
                // casts throw.
                RefreshTask task = (RefreshTask) create(refreshState, (Continuation2) value2);
                Unit unit = Unit.INSTANCE;
                // The body runs synchronously here, and its return value is dropped in favour of
                // Unit.
                task.invokeSuspend(unit);
                return unit;
            default:
                FlowCollector2 flowCollector = (FlowCollector2) value;
                task = (RefreshTask) create(flowCollector, (Continuation2) value2);
                unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (mode) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineUtils.throwOnFailure(result);
                // The reset and the isLoading update are checked independently, so both, only one,
                // or neither may run.
                if (viewModel.canLoadMore()) {
                    viewModel.reset();
                }
                if (viewModel.enabled) {
                    viewModel.isLoading.updateState(null, false);
                }
                return Unit.INSTANCE;
            default:
                coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineUtils.throwOnFailure(result);
                // This path ignores the collector and only tells the view model that a page has
                // loaded.
                viewModel.onPageLoaded();
                return Unit.INSTANCE;
        }
    }
}
