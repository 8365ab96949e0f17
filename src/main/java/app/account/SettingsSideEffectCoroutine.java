/*
 * Coroutine body of arity two whose index picks one of four state updates on a MyPassesViewModel.
 * invoke builds a fresh instance through create with the same index and continuation, then runs
 * invokeSuspend with Unit. invokeSuspend passes the resumed value to ModalContent.throwOnFailure
 * and then calls updateState with a StateUpdater whose constructor argument depends on the index.
 * No branch returns a suspended marker, so each call finishes in one step and returns Unit.
 */
package app.account;

import app.common.ModalContent;
import app.mvi.StateViewModel;
import app.state.StateUpdater;

import kotlin.Unit;

public final class SettingsSideEffectCoroutine
extends ef0.j_2
implements nf0.n {
    /**
     * Selects the branch in create, invoke and invokeSuspend: 0, 1 and 2 are explicit cases, and
     * every other value behaves as 3.
     */
    public final int index;
    public final MyPassesViewModel viewModel;

    public SettingsSideEffectCoroutine(MyPassesViewModel myPassesViewModel, cf0.d_2 continuation, int n) {
        super(2, continuation);
        this.index = n;
        this.viewModel = myPassesViewModel;
    }

    /**
     * Returns a new instance bound to the given continuation; the first argument is not stored,
     * and any index above 2 becomes 3.
     */
    @Override
    public final cf0.d_2 create(Object object, cf0.d_2 continuation) {
        switch (this.index) {
            case 0:
                return new SettingsSideEffectCoroutine(this.viewModel, continuation, 0);
            case 1:
                return new SettingsSideEffectCoroutine(this.viewModel, continuation, 1);
            case 2:
                return new SettingsSideEffectCoroutine(this.viewModel, continuation, 2);
            default:
                return new SettingsSideEffectCoroutine(this.viewModel, continuation, 3);
        }
    }

    /**
     * Indices 0 to 2 cast the first argument to cg0.n, and the rest cast it to Unit; an argument
     * of the wrong type throws ClassCastException before any state changes.
     */
    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.index) {
            case 0: {
                SettingsSideEffectCoroutine coroutine = (SettingsSideEffectCoroutine)this.create((cg0.n)object, (cf0.d_2)object2);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                SettingsSideEffectCoroutine coroutine = (SettingsSideEffectCoroutine)this.create((cg0.n)object, (cf0.d_2)object2);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                SettingsSideEffectCoroutine coroutine = (SettingsSideEffectCoroutine)this.create((cg0.n)object, (cf0.d_2)object2);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            default: {
                SettingsSideEffectCoroutine coroutine = (SettingsSideEffectCoroutine)this.create((Unit)object, (cf0.d_2)object2);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object object) {
        int index = this.index;
        Unit unit = Unit.INSTANCE;
        StateViewModel stateViewModel = this.viewModel;
        // Constructor arguments by index: 0 gives 17, 1 gives 19, 2 gives 22 and any other index
        // gives 23.
        switch (index) {
            case 0: {
                df0.a_2 coroutineSingletons = df0.a_2.COROUTINE_SUSPENDED;
                // Called before updateState, so if it throws, no state update happens.
                ModalContent.throwOnFailure(object);
                stateViewModel.updateState(new StateUpdater(17));
                return unit;
            }
            case 1: {
                df0.a_2 coroutineSingletons = df0.a_2.COROUTINE_SUSPENDED;
                ModalContent.throwOnFailure(object);
                stateViewModel.updateState(new StateUpdater(19));
                return unit;
            }
            case 2: {
                df0.a_2 coroutineSingletons = df0.a_2.COROUTINE_SUSPENDED;
                ModalContent.throwOnFailure(object);
                stateViewModel.updateState(new StateUpdater(22));
                return unit;
            }
            default: {
                df0.a_2 coroutineSingletons = df0.a_2.COROUTINE_SUSPENDED;
                ModalContent.throwOnFailure(object);
                stateViewModel.updateState(new StateUpdater(23));
                return unit;
            }
        }
    }
}
