/*
 * Coroutine body that replaces the view model's whole state with a DraneRenFilterState it
 * receives. invoke casts the value and passes it to create, which stores it in the state field. It
 * then runs invokeSuspend at once, and that hands updateState a VideoFilterIdMapper built with
 * variant 1. Trace: invoke(s, cont) leads to create storing s, invokeSuspend wrapping s in the
 * mapper, and the mapper returning s whatever state it is given. The two variants behave the same.
 */
package rennovan;

import app.mvi.StateViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda that receives a DraneRenFilterState. Both variants replace the view model's state
 * with the value received.
 */
public final class DraneRenEffectContinuation extends SuspendLambda implements Function2 {
    /**
     * Written only by create. invokeSuspend reads it back, so running a copy that did not come
     * from create would hand null to the mapper.
     */
    public Object state;
    public final int variant;
    public final DraneRenViewModel viewModel;

    public DraneRenEffectContinuation(DraneRenViewModel draneRenViewModel, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.viewModel = draneRenViewModel;
    }

    /**
     * The copy must carry the received object in state, because invokeSuspend gets only Unit and
     * would otherwise have nothing to install.
     */
    @Override
    public final Continuation create(Object object, Continuation continuation) {
        switch (this.variant) {
            case 0:
                {
                    DraneRenEffectContinuation effect = new DraneRenEffectContinuation(this.viewModel, continuation, 0);
                    effect.state = object;
                    return effect;
                }
            default:
                {
                    DraneRenEffectContinuation effect = new DraneRenEffectContinuation(this.viewModel, continuation, 1);
                    effect.state = object;
                    return effect;
                }
        }
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int variant = this.variant;
        // An argument that is not a DraneRenFilterState throws ClassCastException here, before any
        // state update.
        DraneRenFilterState draneRenFilterState = (DraneRenFilterState) object;
        Continuation continuation = (Continuation) object2;
        switch (variant) {
            case 0:
                {
                    DraneRenEffectContinuation effect = (DraneRenEffectContinuation) create(draneRenFilterState,
                            continuation);
                    Unit unit = Unit.INSTANCE;
                    // Runs the body synchronously and returns Unit; it does not suspend.
                    effect.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    DraneRenEffectContinuation effect = (DraneRenEffectContinuation) create(draneRenFilterState,
                            continuation);
                    Unit unit = Unit.INSTANCE;
                    effect.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object object) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        StateViewModel viewModel = this.viewModel;
        switch (variant) {
            case 0:
                {
                    DraneRenFilterState filterState = (DraneRenFilterState) this.state;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    aw.i_2.Y(object);
                    // Variant 1 of VideoFilterIdMapper ignores the previous state and returns the
                    // captured one, so this is a full replacement, not a merge.
                    viewModel.updateState(new VideoFilterIdMapper(filterState, 1));
                    return unit;
                }
            default:
                {
                    DraneRenFilterState filterState = (DraneRenFilterState) this.state;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    aw.i_2.Y(object);
                    viewModel.updateState(new VideoFilterIdMapper(filterState, 1));
                    return unit;
                }
        }
    }
}
