/*
 * Coroutine body, in two variants, that asks the view model to apply a DraneRenStateReducer.
 * invoke builds a fresh copy through create and runs invokeSuspend at once, so the update happens
 * synchronously in the caller's frame. The result is always Unit, and the body never suspends.
 */
package rennovan;

import app.mvi.RefreshState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Two variants of this suspend lambda. When run, each applies a DraneRenStateReducer to the view
 * model, with 3 for variant 0 and 4 otherwise.
 */
public final class DraneRenActionContinuation extends SuspendLambda implements Function2 {
    public final int variant;
    public final DraneRenViewModel viewModel;

    /**
     * Arity 2 matches Function2: the received value plus the continuation. variant picks which
     * reducer code runs later.
     */
    public DraneRenActionContinuation(DraneRenViewModel draneRenViewModel, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.viewModel = draneRenViewModel;
    }

    /**
     * The received value is dropped; only the view model and the variant survive. Any variant
     * other than 0 becomes 1 in the copy, which still selects the default branch.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                return new DraneRenActionContinuation(this.viewModel, continuation, 0);
            default:
                return new DraneRenActionContinuation(this.viewModel, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.variant) {
            case 0:
                {
                    // The cast checks the first argument's type before anything runs, so a wrong
                    // type throws ClassCastException with no state update. Variant 1 casts to
                    // cg0.n instead.
                    DraneRenActionContinuation continuation = (DraneRenActionContinuation) create((RefreshState) object,
                            (Continuation) object2);
                    Unit unit = Unit.INSTANCE;
                    // Calling invokeSuspend directly with Unit runs the body to completion here,
                    // so the returned Unit is the final result rather than a suspension marker.
                    continuation.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    DraneRenActionContinuation continuation = (DraneRenActionContinuation) create((cg0.n) object,
                            (Continuation) object2);
                    Unit unit = Unit.INSTANCE;
                    continuation.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object object) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        DraneRenViewModel viewModel = this.viewModel;
        switch (variant) {
            case 0:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    aw.i_2.Y(object);
                    // The reducer receives the view model and 3. Variant 1 passes 4 in the same
                    // spot.
                    viewModel.updateState(new DraneRenStateReducer(viewModel, 3));
                    return unit;
                }
            default:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    aw.i_2.Y(object);
                    viewModel.updateState(new DraneRenStateReducer(viewModel, 4));
                    return unit;
                }
        }
    }
}
