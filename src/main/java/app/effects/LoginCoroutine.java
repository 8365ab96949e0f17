/*
 * Runs one of seven short coroutine bodies against an SsoLoginViewModel, chosen by the variant
 * number fixed at construction. The caller goes through invoke, which asks create for a fresh copy
 * holding the incoming argument and then runs invokeSuspend on that copy at once; no branch has a
 * suspension point. Variant 0 hands a UserStatus to updateState through a wrapper, and variants 2,
 * 4 and 6 do the same with a LoginScreenState. Variants 1, 3 and 5 turn a login Result into a new
 * LoginScreenState, setting the user and form error fields and sending a follow-up action to the
 * view model on success.
 */
package app.effects;

import app.auth4.AuthError;
import app.auth4.Loading;
import app.auth4.ProviderRegister;
import app.auth4.SocialSuccess;
import app.auth4.UserLogin;
import app.coroutines.SwitchInvoker;
import app.dispatch4.DispatchingLambda;
import app.network2.LokaliseResourcesHolder;
import app.orientation.mode.Failure;
import app.orientation.mode.Result;
import app.orientation.mode.Success;
import app.sorting.UnexpectedResultException;
import app.support.SharedUtils;
import app.compose2.ComposeUtilsKt;
import scaffold.ScaffoldAction;
import com.fennovex.officialmotogp.R;
import com.fennovex.officialmotogp.sso_domain.entity.UserStatus;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LoginCoroutine extends SuspendLambda implements nf0.n {
    /**
     * Chooses the branch in create, invoke and invokeSuspend; create only produces 0 through 6, so
     * any other value becomes 6 in the copy.
     */
    public final int variant;
    /**
     * Written only by create, on the fresh copy. It holds a UserStatus for variant 0, a Result for
     * variants 1, 3 and 5, and a LoginScreenState for 2, 4 and 6. invokeSuspend casts it to that
     * type, so a wrong type fails there with ClassCastException.
     */
    public Object argument;
    /**
     * Receives every state update and lazy action, and its current state is also the base that the
     * result-mapping variants copy from.
     */
    public final SsoLoginViewModel viewModel;

    public LoginCoroutine(SsoLoginViewModel socialRegisterEvent, Continuation continuation, int variant) {
        // Arity 2 matches the two-argument invoke: the value and the continuation.
        super(2, continuation);
        this.variant = variant;
        this.viewModel = socialRegisterEvent;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Each branch builds a new instance with the same view model and variant, so the argument
        // of this instance is never overwritten and one instance can start many runs.
        switch (this.variant) {
            case 0:
                LoginCoroutine loginCoroutine = new LoginCoroutine(this.viewModel, continuation, 0);
                loginCoroutine.argument = obj;
                return loginCoroutine;
            case 1:
                LoginCoroutine loginCoroutine2 = new LoginCoroutine(this.viewModel, continuation, 1);
                loginCoroutine2.argument = obj;
                return loginCoroutine2;
            case 2:
                LoginCoroutine loginCoroutine3 = new LoginCoroutine(this.viewModel, continuation, 2);
                loginCoroutine3.argument = obj;
                return loginCoroutine3;
            case 3:
                LoginCoroutine loginCoroutine4 = new LoginCoroutine(this.viewModel, continuation, 3);
                loginCoroutine4.argument = obj;
                return loginCoroutine4;
            case 4:
                LoginCoroutine loginCoroutine5 = new LoginCoroutine(this.viewModel, continuation, 4);
                loginCoroutine5.argument = obj;
                return loginCoroutine5;
            case 5:
                LoginCoroutine loginCoroutine6 = new LoginCoroutine(this.viewModel, continuation, 5);
                loginCoroutine6.argument = obj;
                return loginCoroutine6;
            // Values outside 0 to 5 land here and are stored as 6, which takes the same default
            // branches in invoke and invokeSuspend.
            default:
                LoginCoroutine loginCoroutine7 = new LoginCoroutine(this.viewModel, continuation, 6);
                loginCoroutine7.argument = obj;
                return loginCoroutine7;
        }
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Variants 0, 2, 4 and 6 drop what invokeSuspend returns and return Unit. Variants 1, 3
        // and 5 return it, which is the new LoginScreenState, so their caller receives the mapped
        // state rather than Unit. The casts in branches 1 to 6 fail at once on a wrong argument
        // type, while variant 0 passes the value on uncast.
        switch (this.variant) {
            case 0:
                LoginCoroutine loginCoroutine = (LoginCoroutine) create(obj, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                loginCoroutine.invokeSuspend(unit);
                return unit;
            case 1:
                return ((LoginCoroutine) create((Result) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 2:
                LoginCoroutine loginCoroutine2 = (LoginCoroutine) create((LoginScreenState) obj, (Continuation) continuation);
                Unit unit2 = Unit.INSTANCE;
                loginCoroutine2.invokeSuspend(unit2);
                return unit2;
            case 3:
                return ((LoginCoroutine) create((Result) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 4:
                LoginCoroutine loginCoroutine3 = (LoginCoroutine) create((LoginScreenState) obj, (Continuation) continuation);
                Unit unit3 = Unit.INSTANCE;
                loginCoroutine3.invokeSuspend(unit3);
                return unit3;
            case 5:
                return ((LoginCoroutine) create((Result) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                LoginCoroutine loginCoroutine4 = (LoginCoroutine) create((LoginScreenState) obj, (Continuation) continuation);
                Unit unit4 = Unit.INSTANCE;
                loginCoroutine4.invokeSuspend(unit4);
                return unit4;
        }
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // This is a local, so it starts false on every run; only the LOGIN_UNVERIFIED_EMAIL branch
        // of a result-mapping variant sets it.
        boolean unverifiedEmail = false;
        Unit unit = Unit.INSTANCE;
        SsoLoginViewModel ssoLoginViewModel = this.viewModel;
        switch (this.variant) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                aw.i_2.Y(obj);
                // Gives the view model and the UserStatus from argument to a DispatchingLambda
                // with code 26 and lets updateState apply it; this variant returns Unit, not a
                // state.
                ssoLoginViewModel.updateState(new DispatchingLambda(26, ssoLoginViewModel, (UserStatus) this.argument));
                return unit;
            case 1:
                // Mapping starts from the current user and the current prompt error, so any branch
                // that does not assign them keeps what the screen already shows.
                Result result = (Result) this.argument;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                aw.i_2.Y(obj);
                LokaliseResourcesHolder lokaliseResourcesHolder = ssoLoginViewModel.resources;
                LoginScreenState loginScreenState = (LoginScreenState) ssoLoginViewModel.getState();
                UserStatus userStatus = loginScreenState.user;
                LoginScreenState loginScreenState2 = (LoginScreenState) ssoLoginViewModel.getState();
                String str = loginScreenState2.loginFormErrors.promptError;
                // An outer Failure passes its error to ComposeUtilsKt.emptyHandler and shows the
                // general error message text, leaving the user and the unverified flag unchanged.
                if (result instanceof Failure) {
                    ComposeUtilsKt.emptyHandler(((Failure) result).error);
                    str = lokaliseResourcesHolder.resources.getString(R.string.general_error_message);
                } else {
                    // Only Failure and Success are accepted at each level; any other subtype
                    // throws UnexpectedResultException with code 11, and no state is returned.
                    if (!(result instanceof Success)) {
                        throw new UnexpectedResultException(11);
                    }
                    app.auth4.Result result2 = (app.auth4.Result) ((Success) result).value;
                    if (result2 instanceof app.auth4.Failure) {
                        AuthError authError = ((app.auth4.Failure) result2).error;
                        // An unverified email keeps the previous prompt error and only raises the
                        // flag. Every other AuthError replaces the prompt with the string whose
                        // resource id SharedUtils.errorMessageRes picks. Example:
                        // Failure(LOGIN_UNVERIFIED_EMAIL) yields unverifiedEmail true with the old
                        // text, and any other error yields false with new text.
                        if (authError == AuthError.LOGIN_UNVERIFIED_EMAIL) {
                            unverifiedEmail = true;
                        } else {
                            str = lokaliseResourcesHolder.resources.getString(SharedUtils.errorMessageRes(authError));
                        }
                    } else {
                        if (!(result2 instanceof SocialSuccess)) {
                            throw new UnexpectedResultException(11);
                        }
                        // The success value must be a Loading. A UserLogin sends ScaffoldAction 19
                        // and becomes the new user. A ProviderRegister keeps the old user and
                        // sends a LoginErrorMapper with variant 0, which builds a
                        // SocialRegisterEvent from its token, email and provider.
                        Loading loading = (Loading) ((SocialSuccess) result2).value;
                        if (loading instanceof UserLogin) {
                            ssoLoginViewModel.sendLazyAction(new ScaffoldAction(19));
                            userStatus = ((UserLogin) loading).user;
                        } else {
                            if (!(loading instanceof ProviderRegister)) {
                                throw new UnexpectedResultException(11);
                            }
                            ssoLoginViewModel.sendLazyAction(new LoginErrorMapper(loading, 0));
                        }
                    }
                }
                // Copies a fresh read of the state: the first boolean is cleared to false, the
                // user and the form errors are replaced, and mask 4 leaves the third field as it
                // was. Inside the form errors, mask 3 keeps the first two fields and sets
                // promptError and the unverified flag.
                return LoginScreenState.copy$default((LoginScreenState) ssoLoginViewModel.getState(), false, userStatus, null, LoginFormErrors.copy$default(((LoginScreenState) ssoLoginViewModel.getState()).loginFormErrors, null, null, str, unverifiedEmail, 3), 4);
            case 2:
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                aw.i_2.Y(obj);
                // Wraps the incoming state in a SwitchInvoker with code 24 and applies it through
                // updateState; variants 4 and 6 do exactly the same.
                ssoLoginViewModel.updateState(new SwitchInvoker((LoginScreenState) this.argument, 24));
                return unit;
            case 3:
                // Same mapping as variant 1. Only the codes sent on success differ: ScaffoldAction
                // 20 for a UserLogin, and LoginErrorMapper variant 1 for a ProviderRegister.
                Result result3 = (Result) this.argument;
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                aw.i_2.Y(obj);
                LokaliseResourcesHolder lokaliseResourcesHolder2 = ssoLoginViewModel.resources;
                LoginScreenState loginScreenState3 = (LoginScreenState) ssoLoginViewModel.getState();
                UserStatus userStatus2 = loginScreenState3.user;
                LoginScreenState loginScreenState4 = (LoginScreenState) ssoLoginViewModel.getState();
                String str2 = loginScreenState4.loginFormErrors.promptError;
                if (result3 instanceof Failure) {
                    ComposeUtilsKt.emptyHandler(((Failure) result3).error);
                    str2 = lokaliseResourcesHolder2.resources.getString(R.string.general_error_message);
                } else {
                    if (!(result3 instanceof Success)) {
                        throw new UnexpectedResultException(11);
                    }
                    app.auth4.Result result4 = (app.auth4.Result) ((Success) result3).value;
                    if (result4 instanceof app.auth4.Failure) {
                        AuthError authError2 = ((app.auth4.Failure) result4).error;
                        if (authError2 == AuthError.LOGIN_UNVERIFIED_EMAIL) {
                            unverifiedEmail = true;
                        } else {
                            str2 = lokaliseResourcesHolder2.resources.getString(SharedUtils.errorMessageRes(authError2));
                        }
                    } else {
                        if (!(result4 instanceof SocialSuccess)) {
                            throw new UnexpectedResultException(11);
                        }
                        Loading loading2 = (Loading) ((SocialSuccess) result4).value;
                        if (loading2 instanceof UserLogin) {
                            ssoLoginViewModel.sendLazyAction(new ScaffoldAction(20));
                            userStatus2 = ((UserLogin) loading2).user;
                        } else {
                            if (!(loading2 instanceof ProviderRegister)) {
                                throw new UnexpectedResultException(11);
                            }
                            ssoLoginViewModel.sendLazyAction(new LoginErrorMapper(loading2, 1));
                        }
                    }
                }
                return LoginScreenState.copy$default((LoginScreenState) ssoLoginViewModel.getState(), false, userStatus2, null, LoginFormErrors.copy$default(((LoginScreenState) ssoLoginViewModel.getState()).loginFormErrors, null, null, str2, unverifiedEmail, 3), 4);
            case 4:
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                aw.i_2.Y(obj);
                ssoLoginViewModel.updateState(new SwitchInvoker((LoginScreenState) this.argument, 24));
                return unit;
            case 5:
                // Same error handling as variant 1, but a SocialSuccess value is read directly as
                // a UserStatus with no Loading step. It sends ScaffoldAction 21 before replacing
                // the user.
                Result result5 = (Result) this.argument;
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                aw.i_2.Y(obj);
                LokaliseResourcesHolder lokaliseResourcesHolder3 = ssoLoginViewModel.resources;
                LoginScreenState loginScreenState5 = (LoginScreenState) ssoLoginViewModel.getState();
                UserStatus userStatus3 = loginScreenState5.user;
                LoginScreenState loginScreenState6 = (LoginScreenState) ssoLoginViewModel.getState();
                String str3 = loginScreenState6.loginFormErrors.promptError;
                if (result5 instanceof Failure) {
                    ComposeUtilsKt.emptyHandler(((Failure) result5).error);
                    str3 = lokaliseResourcesHolder3.resources.getString(R.string.general_error_message);
                } else {
                    if (!(result5 instanceof Success)) {
                        throw new UnexpectedResultException(11);
                    }
                    app.auth4.Result result6 = (app.auth4.Result) ((Success) result5).value;
                    if (result6 instanceof app.auth4.Failure) {
                        AuthError authError3 = ((app.auth4.Failure) result6).error;
                        if (authError3 == AuthError.LOGIN_UNVERIFIED_EMAIL) {
                            unverifiedEmail = true;
                        } else {
                            str3 = lokaliseResourcesHolder3.resources.getString(SharedUtils.errorMessageRes(authError3));
                        }
                    } else {
                        if (!(result6 instanceof SocialSuccess)) {
                            throw new UnexpectedResultException(11);
                        }
                        ssoLoginViewModel.sendLazyAction(new ScaffoldAction(21));
                        userStatus3 = (UserStatus) ((SocialSuccess) result6).value;
                    }
                }
                return LoginScreenState.copy$default((LoginScreenState) ssoLoginViewModel.getState(), false, userStatus3, null, LoginFormErrors.copy$default(((LoginScreenState) ssoLoginViewModel.getState()).loginFormErrors, null, null, str3, unverifiedEmail, 3), 4);
            // Covers variant 6 and any other value, with the same body as variants 2 and 4.
            default:
                CoroutineSingletons coroutineSingletons7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                aw.i_2.Y(obj);
                ssoLoginViewModel.updateState(new SwitchInvoker((LoginScreenState) this.argument, 24));
                return unit;
        }
    }
}
