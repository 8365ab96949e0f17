/*
 * Implements two coroutine lambdas over one SsoSetupViewModel, chosen by caseIndex. invoke casts
 * its arguments, calls create to get a fresh instance holding the argument in value, and runs
 * invokeSuspend once; it always returns Unit. Case 0 feeds a received UserStatus into the store
 * through a DispatchingLambda update. Case 1 replaces the screen state with a received
 * DebugInitialSsoScreenState through a SwitchInvoker update.
 */
package app.effects;

import com.fennovex.officialmotogp.sso_domain.entity.UserStatus;

import kotlin.Unit;

import app.dispatch4.DispatchingLambda;
import app.coroutines.SwitchInvoker;
import viewmodel.BaseViewModel;

public final class StateEffectLambda extends ef0.j_2 implements nf0.n {
    /**
     * Holds the argument stored by create: a UserStatus for case 0 and a
     * DebugInitialSsoScreenState otherwise.
     */
    public Object value;
    /**
     * Any value other than 0 acts as 1, because create maps its default branch to 1.
     */
    public final int caseIndex;
    public final SsoSetupViewModel store;

    public StateEffectLambda(SsoSetupViewModel ssoSetupViewModel, cf0.d_2 continuation, int i) {
        super(2, continuation);
        this.caseIndex = i;
        this.store = ssoSetupViewModel;
    }

    @Override
    public final cf0.d_2 create(Object obj, cf0.d_2 continuation) {
        // Each call gets a new instance, so the argument of one run stays separate from the
        // arguments of other runs.
        switch (caseIndex) {
            case 0:
                StateEffectLambda stateEffectLambda = new StateEffectLambda(store, continuation, 0);
                stateEffectLambda.value = obj;
                return stateEffectLambda;
            default:
                StateEffectLambda stateEffectLambda2 = new StateEffectLambda(store, continuation, 1);
                stateEffectLambda2.value = obj;
                return stateEffectLambda2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast picks the argument type for each case, so an argument of the wrong type fails
        // with a ClassCastException before any state changes.
        switch (caseIndex) {
            case 0:
                StateEffectLambda stateEffectLambda = (StateEffectLambda) create((UserStatus) obj, (cf0.d_2) obj2);
                Unit unit = Unit.INSTANCE;
                stateEffectLambda.invokeSuspend(unit);
                return unit;
            default:
                StateEffectLambda stateEffectLambda2 = (StateEffectLambda) create((DebugInitialSsoScreenState) obj, (cf0.d_2) obj2);
                Unit unit2 = Unit.INSTANCE;
                stateEffectLambda2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int caseId = caseIndex;
        Unit unit = Unit.INSTANCE;
        BaseViewModel state = this.store;
        df0.a_2 coroutineSingletons = df0.a_2.COROUTINE_SUSPENDED;
        switch (caseId) {
            case 0:
                UserStatus userStatus = (UserStatus) this.value;
                aw.i_2.Y(obj);
                // The update lambda receives the store as well as the status.
                state.updateState(new DispatchingLambda(25, state, userStatus));
                break;
            default:
                DebugInitialSsoScreenState debugInitialSsoScreenState = (DebugInitialSsoScreenState) this.value;
                aw.i_2.Y(obj);
                // The received screen state is handed to the SwitchInvoker, which updateState
                // applies to the store.
                state.updateState(new SwitchInvoker(debugInitialSsoScreenState, 23));
                break;
        }
        return unit;
    }
}
