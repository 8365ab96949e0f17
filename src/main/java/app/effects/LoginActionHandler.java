/*
 * Implements six related coroutine lambdas over one SocialRegistrationViewModel, with caseIndex
 * choosing the body. A caller invokes it with an argument and a continuation; invoke calls create
 * to build a fresh instance holding that argument in value, then runs invokeSuspend on it once.
 * Cases 0, 2, 4 and 5 push a received UserStatus or RegisterScreenState into the view model
 * through updateState. Cases 1 and 3 turn a login Result into a new RegisterScreenState, sending
 * one-off events on the way, and return that state instead of Unit.
 */
package app.effects;

import com.fennovex.officialmotogp.R;
import com.fennovex.officialmotogp.sso_domain.entity.UserStatus;

import kotlin.Unit;

import app.auth4.Loading;
import app.auth4.ProviderRegister;
import app.auth4.SocialSuccess;
import auth.SsoFailure;
import auth.SsoResult;
import app.auth4.UserLogin;
import app.dispatch4.DispatchingLambda;
import app.coroutines.SwitchInvoker;
import app.network2.LokaliseResourcesHolder;
import results.Failure;
import results.Result;
import app.orientation.mode.Success;
import app.support.SharedUtils;
import ui.ShowSnackbar;
import app.compose2.ComposeUtilsKt;

public final class LoginActionHandler extends ef0.j_2 implements nf0.n {
    /**
     * Argument stored by create for the single invokeSuspend run. Its type depends on caseIndex:
     * UserStatus for 0, Result for 1 and 3, and RegisterScreenState otherwise.
     */
    public Object value;
    /**
     * Selects the body in create, invoke and invokeSuspend. Any value above 4 behaves like 5,
     * because create maps its default branch to 5.
     */
    public final int caseIndex;
    public final SocialRegistrationViewModel viewModel;

    public LoginActionHandler(SocialRegistrationViewModel socialRegistrationViewModel, cf0.d_2 continuation, int i) {
        super(2, continuation);
        this.caseIndex = i;
        this.viewModel = socialRegistrationViewModel;
    }

    @Override
    public final cf0.d_2 create(Object obj, cf0.d_2 continuation) {
        // Each branch builds a new instance with the same view model and case. A later call
        // therefore never overwrites the value held by an instance that is already running.
        switch (caseIndex) {
            case 0:
                LoginActionHandler loginActionHandler = new LoginActionHandler(viewModel, continuation, 0);
                loginActionHandler.value = obj;
                return loginActionHandler;
            case 1:
                LoginActionHandler loginActionHandler2 = new LoginActionHandler(viewModel, continuation, 1);
                loginActionHandler2.value = obj;
                return loginActionHandler2;
            case 2:
                LoginActionHandler loginActionHandler3 = new LoginActionHandler(viewModel, continuation, 2);
                loginActionHandler3.value = obj;
                return loginActionHandler3;
            case 3:
                LoginActionHandler loginActionHandler4 = new LoginActionHandler(viewModel, continuation, 3);
                loginActionHandler4.value = obj;
                return loginActionHandler4;
            case 4:
                LoginActionHandler loginActionHandler5 = new LoginActionHandler(viewModel, continuation, 4);
                loginActionHandler5.value = obj;
                return loginActionHandler5;
            default:
                LoginActionHandler loginActionHandler6 = new LoginActionHandler(viewModel, continuation, 5);
                loginActionHandler6.value = obj;
                return loginActionHandler6;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Arguments are cast to the type the case expects, so an argument of the wrong type fails
        // here with a ClassCastException. Cases 1 and 3 return what invokeSuspend returns, which
        // is the rebuilt state; the other cases discard that result and return Unit.
        switch (caseIndex) {
            case 0:
                LoginActionHandler loginActionHandler = (LoginActionHandler) create((UserStatus) obj, (cf0.d_2) obj2);
                Unit unit = Unit.INSTANCE;
                loginActionHandler.invokeSuspend(unit);
                return unit;
            case 1:
                return ((LoginActionHandler) create((Result) obj, (cf0.d_2) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                LoginActionHandler loginActionHandler2 = (LoginActionHandler) create((RegisterScreenState) obj, (cf0.d_2) obj2);
                Unit unit2 = Unit.INSTANCE;
                loginActionHandler2.invokeSuspend(unit2);
                return unit2;
            case 3:
                return ((LoginActionHandler) create((Result) obj, (cf0.d_2) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                LoginActionHandler loginActionHandler3 = (LoginActionHandler) create((RegisterScreenState) obj, (cf0.d_2) obj2);
                Unit unit3 = Unit.INSTANCE;
                loginActionHandler3.invokeSuspend(unit3);
                return unit3;
            default:
                LoginActionHandler loginActionHandler4 = (LoginActionHandler) create((RegisterScreenState) obj, (cf0.d_2) obj2);
                Unit unit4 = Unit.INSTANCE;
                loginActionHandler4.invokeSuspend(unit4);
                return unit4;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        UserStatus copy;
        int caseId = caseIndex;
        Unit unit = Unit.INSTANCE;
        df0.a_2 coroutineSingletons = df0.a_2.COROUTINE_SUSPENDED;
        SocialRegistrationViewModel vm = viewModel;
        switch (caseId) {
            case 0:
                UserStatus userStatus = (UserStatus) value;
                aw.i_2.Y(obj);
                // The received status is applied by a state-update lambda built from the view
                // model and the status.
                vm.updateState(new DispatchingLambda(27, vm, userStatus));
                return unit;
            case 1:
                Result result = (Result) value;
                aw.i_2.Y(obj);
                // The user and the prompt error currently in state are the starting values. A
                // branch that doesn't replace them keeps them, so a successful login leaves the
                // message that is already shown in place.
                LokaliseResourcesHolder resourcesHolder = vm.resourcesHolder;
                copy = ((RegisterScreenState) vm.getState()).user;
                String string = ((RegisterScreenState) vm.getState()).formErrors.promptInputError;
                // When the call itself failed, the error goes to emptyHandler and the generic
                // error message is shown.
                if (result instanceof Failure) {
                    ComposeUtilsKt.emptyHandler(((Failure) result).error);
                    string = resourcesHolder.resources.getString(R.string.general_error_message);
                } else {
                    // A Result that is neither Failure nor Success ends in a throw. The same holds
                    // for any unexpected subtype in the nested checks below, so no such case
                    // reaches the returned state.
                    if (!(result instanceof Success)) {
                        throw new aa0.t_2(11);
                    }
                    SsoResult result2 = (SsoResult) ((Success) result).data;
                    // When the SSO answer is an error, SharedUtils maps it to a string resource.
                    // Example: Success wrapping SsoFailure(e) keeps the user, sends no event and
                    // sets the message to getString(errorMessageRes(e)).
                    if (result2 instanceof SsoFailure) {
                        int errorMessageRes = SharedUtils.errorMessageRes(((SsoFailure) result2).error);
                        string = resourcesHolder.resources.getString(errorMessageRes);
                    } else {
                        if (!(result2 instanceof SocialSuccess)) {
                            throw new aa0.t_2(11);
                        }
                        Loading loading = (Loading) ((SocialSuccess) result2).data;
                        // A UserLogin sends an event and then replaces the user in state with its
                        // own. A ProviderRegister only sends a LoginErrorMapper event carrying the
                        // loading value and leaves the user unchanged.
                        if (loading instanceof UserLogin) {
                            vm.sendEvent(new ShowSnackbar(29));
                            copy = ((UserLogin) loading).user;
                        } else {
                            if (!(loading instanceof ProviderRegister)) {
                                throw new aa0.t_2(11);
                            }
                            vm.sendEvent(new LoginErrorMapper(loading, 2));
                        }
                    }
                }
                // State is read again here, after any events were sent. It is copied with the
                // chosen user and with a copy of formErrors that carries the chosen message.
                return RegisterScreenState.copy((RegisterScreenState) vm.getState(), false, copy, null, RegisterFormErrors.copy(((RegisterScreenState) vm.getState()).formErrors, null, null, string, 3), 4);
            // Replaces the screen state with the received one through a SwitchInvoker update;
            // cases 4 and 5 do the same.
            case 2:
                RegisterScreenState registerScreenState = (RegisterScreenState) value;
                aw.i_2.Y(obj);
                vm.updateState(new SwitchInvoker(registerScreenState, 26));
                return unit;
            // Same mapping as case 1. Only the event sent on UserLogin and the number passed to
            // LoginErrorMapper differ.
            case 3:
                Result result3 = (Result) value;
                aw.i_2.Y(obj);
                LokaliseResourcesHolder resourcesHolder2 = vm.resourcesHolder;
                copy = ((RegisterScreenState) vm.getState()).user;
                String string2 = ((RegisterScreenState) vm.getState()).formErrors.promptInputError;
                if (result3 instanceof Failure) {
                    ComposeUtilsKt.emptyHandler(((Failure) result3).error);
                    string2 = resourcesHolder2.resources.getString(R.string.general_error_message);
                } else {
                    if (!(result3 instanceof Success)) {
                        throw new aa0.t_2(11);
                    }
                    SsoResult result4 = (SsoResult) ((Success) result3).data;
                    if (result4 instanceof SsoFailure) {
                        int errorMessageRes2 = SharedUtils.errorMessageRes(((SsoFailure) result4).error);
                        string2 = resourcesHolder2.resources.getString(errorMessageRes2);
                    } else {
                        if (!(result4 instanceof SocialSuccess)) {
                            throw new aa0.t_2(11);
                        }
                        Loading loading2 = (Loading) ((SocialSuccess) result4).data;
                        if (loading2 instanceof UserLogin) {
                            vm.sendEvent(new AppContext(0));
                            copy = ((UserLogin) loading2).user;
                        } else {
                            if (!(loading2 instanceof ProviderRegister)) {
                                throw new aa0.t_2(11);
                            }
                            vm.sendEvent(new LoginErrorMapper(loading2, 3));
                        }
                    }
                }
                return RegisterScreenState.copy((RegisterScreenState) vm.getState(), false, copy, null, RegisterFormErrors.copy(((RegisterScreenState) vm.getState()).formErrors, null, null, string2, 3), 4);
            case 4:
                RegisterScreenState registerScreenState2 = (RegisterScreenState) value;
                aw.i_2.Y(obj);
                vm.updateState(new SwitchInvoker(registerScreenState2, 26));
                return unit;
            default:
                RegisterScreenState registerScreenState3 = (RegisterScreenState) value;
                aw.i_2.Y(obj);
                vm.updateState(new SwitchInvoker(registerScreenState3, 26));
                return unit;
        }
    }
}
