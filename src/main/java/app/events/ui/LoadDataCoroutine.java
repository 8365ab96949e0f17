/*
 * Suspend lambda that, when run in a coroutine scope, launches a RacingFlowCollector of the same
 * kind with the captured animation controller and navigator state. invoke first builds a fresh
 * copy through create, which records the scope, and then runs that copy's invokeSuspend once with
 * Unit. invokeSuspend rethrows a failed result before it launches anything. The kinds differ only
 * in the kind passed on to the collector.
 */
package app.events.ui;

import app.continuation.Continuation;
import app.coroutine.SuspendLambda;
import app.coroutines.ActiveScope;
import app.coroutines.CoroutineBuilders;
import app.functions.Function2;
import app.results.ResultUtils;
import app.runtime.MutableState;

import kotlin.Unit;

import ui.animation.AnimationController;

public final class LoadDataCoroutine extends SuspendLambda implements Function2 {
    /**
     * Written by create on the copy with the ActiveScope it runs in; invokeSuspend reads it, so it
     * must be set before invokeSuspend runs.
     */
    public Object scope;
    public final int kind;
    public final AnimationController state;
    public final MutableState navigator;

    public LoadDataCoroutine(AnimationController state, MutableState navigator, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.state = state;
        this.navigator = navigator;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (this.kind) {
            case 0: {
                MutableState navigator = this.navigator;
                LoadDataCoroutine coroutine = new LoadDataCoroutine(this.state, navigator, completion, 0);
                coroutine.scope = value;
                return coroutine;
            }
            case 1: {
                MutableState navigator = this.navigator;
                LoadDataCoroutine coroutine = new LoadDataCoroutine(this.state, navigator, completion, 1);
                coroutine.scope = value;
                return coroutine;
            }
            default: {
                MutableState navigator = this.navigator;
                LoadDataCoroutine coroutine = new LoadDataCoroutine(this.state, navigator, completion, 2);
                coroutine.scope = value;
                return coroutine;
            }
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        ActiveScope activeScope = (ActiveScope) p1;
        Continuation continuation = (Continuation) p2;
        switch (kind) {
            case 0: {
                // Runs on a new copy so that this instance's scope field is never overwritten.
                LoadDataCoroutine coroutine = (LoadDataCoroutine) create(activeScope, continuation);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                // Returns Unit without regard to invokeSuspend's result, which is also Unit on
                // every path.
                return unit;
            }
            case 1: {
                LoadDataCoroutine coroutine = (LoadDataCoroutine) create(activeScope, continuation);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            default: {
                LoadDataCoroutine coroutine = (LoadDataCoroutine) create(activeScope, continuation);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableState navigator = this.navigator;
        AnimationController state = this.state;
        switch (kind) {
            case 0: {
                ActiveScope activeScope = (ActiveScope) this.scope;
                // A failed result is rethrown here, before any collector is launched.
                ResultUtils.throwOnFailure(result);
                // Starts the collector as a child of the scope and returns straight away without
                // waiting for it.
                CoroutineBuilders.launch(activeScope, null, null, new RacingFlowCollector(state, navigator, null, 0), 3);
                return unit;
            }
            case 1: {
                ActiveScope activeScope = (ActiveScope) this.scope;
                ResultUtils.throwOnFailure(result);
                CoroutineBuilders.launch(activeScope, null, null, new RacingFlowCollector(state, navigator, null, 1), 3);
                return unit;
            }
            default: {
                ActiveScope activeScope = (ActiveScope) this.scope;
                ResultUtils.throwOnFailure(result);
                // Non-0, non-1 kinds launch the kind 2 collector, matching the normalisation done
                // in create.
                CoroutineBuilders.launch(activeScope, null, null, new RacingFlowCollector(state, navigator, null, 2), 3);
                return unit;
            }
        }
    }
}
