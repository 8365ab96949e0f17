/*
 * Suspend lambda with three modes, chosen by kind. Kinds 0 and 1 take a Result and build the next
 * screen state of a registration view model: a wrapper Failure or an auth Failure becomes a
 * localized error message, and a SocialSuccess sends a follow-up action before the copied state is
 * returned. Kind 2 runs in a coroutine scope and sets two MutableState booleans from flag, running
 * a callback when it switches loading on. invoke always goes through create, so each run uses a
 * fresh instance bound to the new continuation.
 */
package app.effects;

import app.auth4.SocialProvider;
import app.auth4.SocialSuccess;
import app.compose2.ComposeUtilsKt;
import app.coroutine.SuspendLambda;
import app.coroutines2.Continuation2;
import app.functions.Function2;
import app.listing.ui.SwitchingAction;
import app.mvi.StateViewModel;
import app.network2.LokaliseResourcesHolder;
import app.orientation.mode.Failure;
import app.orientation.mode.Result;
import app.orientation.mode.Success;
import app.sorting.UnexpectedResultException;
import app.support.SharedUtils;
import app.util2.CoroutineUtils;
import com.fennovex.officialmotogp.R;
import intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import runtime.MutableState;
import coroutines.ActiveScope;

public final class LoginSuspend extends SuspendLambda implements Function2 {

    /**
     * The second constructor always sets 2, and create passes 0 or 1 to the first constructor.
     */
    public final int kind;
    /**
     * Holds a SocialRegistrationViewModel for kind 0, a RegistrationViewModel for kind 1, and the
     * loading MutableState for kind 2.
     */
    public final Object source;
    /**
     * Holds the email String for kind 0, a SocialProvider for kind 1, and the target MutableState
     * for kind 2.
     */
    public final Object extra;
    public final boolean flag;
    /**
     * For kinds 0 and 1, create sets this to the incoming Result after construction, which is why
     * it is not final; for kind 2 it holds the Function0 callback given to the second constructor.
     */
    public Object payload;

    public LoginSuspend(StateViewModel source, Object extra, boolean flag, Continuation2 continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.source = source;
        this.extra = extra;
        this.flag = flag;
    }

    public LoginSuspend(
            boolean flag,
            Function0 payload,
            MutableState source,
            MutableState extra,
            Continuation2 continuation) {
        super(2, continuation);
        this.kind = 2;
        this.flag = flag;
        this.payload = payload;
        this.source = source;
        this.extra = extra;
    }

    @Override
    public final Continuation2 create(Object scope, Continuation2 continuation) {
        switch (kind) {
            case 0:
                {
                    LoginSuspend instance =
                            new LoginSuspend(
                                    (SocialRegistrationViewModel) source, (String) extra, flag, continuation, 0);
                    instance.payload = scope;
                    return instance;
                }
            case 1:
                {
                    LoginSuspend instance =
                            new LoginSuspend(
                                    (RegistrationViewModel) source, (SocialProvider) extra, flag, continuation, 1);
                    instance.payload = scope;
                    return instance;
                }
            default:
                {
                    Function0 action = (Function0) payload;
                    MutableState loadingState = (MutableState) source;
                    MutableState targetState = (MutableState) extra;
                    return new LoginSuspend(flag, action, loadingState, targetState, continuation);
                }
        }
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        switch (kind) {
            case 0:
                // Kinds 0 and 1 return what invokeSuspend returns, the new screen state, not Unit.
                return ((LoginSuspend) create((Result) value, (Continuation2) continuation))
                        .invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((LoginSuspend) create((Result) value, (Continuation2) continuation))
                        .invokeSuspend(Unit.INSTANCE);
            default:
                {
                    LoginSuspend instance =
                            (LoginSuspend) create((ActiveScope) value, (Continuation2) continuation);
                    Unit unit = Unit.INSTANCE;
                    instance.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object value) {
        int kind = this.kind;
        // Stays null on the success path of kind 1, so the returned state then carries no error
        // text.
        String text = null;
        // Starts true, and only the flag-false path of kind 2 turns it false.
        boolean newValue = true;
        boolean flag = this.flag;
        Object extra = this.extra;
        Object source = this.source;
        switch (kind) {
            case 0:
                {
                    Result outcome = (Result) payload;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    CoroutineUtils.throwOnFailure(value);
                    SocialRegistrationViewModel viewModel = (SocialRegistrationViewModel) source;
                    LokaliseResourcesHolder resourceProvider = viewModel.resourceProvider;
                    // Starts from the current prompt error, so on social success the returned
                    // state keeps whatever message was already shown.
                    String message = ((RegisterScreenState) viewModel.getState()).formErrors.promptInputError;
                    // A wrapper failure passes its error to emptyHandler and shows the general
                    // error message.
                    if (outcome instanceof Failure) {
                        ComposeUtilsKt.emptyHandler(((Failure) outcome).error);
                        message = resourceProvider.resources.getString(R.string.general_error_message);
                    } else {
                        // Any Result other than Failure or Success throws, so a new result type
                        // needs its own branch here.
                        if (!(outcome instanceof Success)) {
                            throw new UnexpectedResultException(11);
                        }
                        app.auth4.Result authResult = (app.auth4.Result) ((Success) outcome).value;
                        if (authResult instanceof app.auth4.Failure) {
                            // An auth failure is turned into a string resource id by
                            // errorMessageRes, then into a localized message.
                            int errorRes = SharedUtils.errorMessageRes(((app.auth4.Failure) authResult).error);
                            message = resourceProvider.resources.getString(errorRes);
                        } else {
                            if (!(authResult instanceof SocialSuccess)) {
                                throw new UnexpectedResultException(11);
                            }
                            String email = (String) extra;
                            // On social success, queues a DeferredAction built from the email and
                            // flag, then still returns the copied state below.
                            viewModel.sendAction(new DeferredAction(email, flag, 0));
                        }
                    }
                    // Every outcome returns a copy of the current state with false as its first
                    // argument and the chosen message placed in the copied form errors.
                    return RegisterScreenState.copy(
                            (RegisterScreenState) viewModel.getState(),
                            false,
                            null,
                            null,
                            RegisterFormErrors.copy(
                                    ((RegisterScreenState) viewModel.getState()).formErrors, null, null, message, 3),
                            6);
                }
            case 1:
                {
                    RegistrationViewModel viewModel = (RegistrationViewModel) source;
                    LokaliseResourcesHolder resourceProvider = viewModel.resourceProvider;
                    Result outcome = (Result) payload;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    CoroutineUtils.throwOnFailure(value);
                    if (outcome instanceof Failure) {
                        ComposeUtilsKt.emptyHandler(((Failure) outcome).error);
                        // Unlike kind 0, success leaves this null rather than keeping an earlier
                        // message.
                        text = resourceProvider.resources.getString(R.string.general_error_message);
                    } else {
                        if (!(outcome instanceof Success)) {
                            throw new UnexpectedResultException(11);
                        }
                        app.auth4.Result authResult = (app.auth4.Result) ((Success) outcome).value;
                        if (authResult instanceof app.auth4.Failure) {
                            int errorRes = SharedUtils.errorMessageRes(((app.auth4.Failure) authResult).error);
                            text = resourceProvider.resources.getString(errorRes);
                        } else {
                            if (!(authResult instanceof SocialSuccess)) {
                                throw new UnexpectedResultException(11);
                            }
                            SocialProvider provider = (SocialProvider) extra;
                            // Passes the provider, the view model and flag to a SwitchingAction
                            // for the follow-up step.
                            viewModel.sendAction(new SwitchingAction(provider, viewModel, flag, 1));
                        }
                    }
                    // Returns a copy with false and the error text, which is null after a social
                    // success.
                    return SocialRegistrationState.copy(
                            (SocialRegistrationState) viewModel.getState(),
                            false,
                            text,
                            2);
                }
            default:
                {
                    MutableState loadingState = (MutableState) source;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    CoroutineUtils.throwOnFailure(value);
                    MutableState targetState = (MutableState) extra;
                    // With flag true, the callback runs only when loading was false, and loading
                    // is set first. For example, loading false becomes true and the action runs; a
                    // second run finds it true and skips the action.
                    if (flag) {
                        Function0 action = (Function0) payload;
                        if (!(Boolean) loadingState.getValue()) {
                            loadingState.setValue(Boolean.TRUE);
                            action.invoke();
                        }
                    } else {
                        if (flag) {
                            throw new UnexpectedResultException(11);
                        }
                        // With flag false, loading is cleared only if it was set, and the target
                        // value becomes false.
                        if ((Boolean) loadingState.getValue()) {
                            loadingState.setValue(Boolean.FALSE);
                        }
                        newValue = false;
                    }
                    // The target always ends up equal to flag: true after the first branch, false
                    // after the second.
                    targetState.setValue(newValue);
                    return Unit.INSTANCE;
                }
        }
    }
}
