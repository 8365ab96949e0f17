/*
 * Suspend lambda whose behaviour is selected by step; each step handles one kind of value for a
 * BravaTorViewModel. create builds a fresh instance with the same view model and step, holding the
 * incoming value as payload, and invoke calls create and then invokeSuspend with Unit. Step 0
 * pushes a screen state and step 1 pushes a user status into the view model. Step 2 maps a billing
 * result to a session action. Step 3 dispatches an action as an effect and applies a
 * ScreenStateReducer for success or cleared sessions. No step contains a suspending call, so each
 * finishes within one invokeSuspend.
 */
package app.paywall;

import com.fennovex.officialmotogp.sso_domain.entity.UserStatus;

import kotlin.Unit;

import billing.AlreadyPurchased;
import billing.BillingFailure;
import billing.BillingFailureReason;
import billing.BillingResult;
import billing.BillingSuccess;
import billing.PurchaseResult;
import billing.SubscriptionToBePurchased;
import continuation.Continuation2;
import app.coroutine.SuspendLambda;
import app.animation.DispatchFunction;
import app.sorting.UnexpectedResultException;
import events.ActionWrapper;
import app.functions.Function2;
import intrinsics.CoroutineSingletons;
import app.orientation.mode.Failure;
import app.orientation.mode.Result;
import app.orientation.mode.Success;
import app.util2.CoroutineUtils;
import app.widgets3.SwitchFunction;

public final class SessionEffectHandler extends SuspendLambda implements Function2 {
    /**
     * Value captured by create. Its expected type depends on step: screen state, user status,
     * billing result or session action.
     */
    public Object payload;
    /**
     * Selects the behaviour. create maps any value of 3 or more to step 3.
     */
    public final int step;
    public final BravaTorViewModel viewModel;

    public SessionEffectHandler(BravaTorViewModel viewModel, Continuation2 continuation, int step) {
        super(2, continuation);
        this.step = step;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        // Each case builds a new handler instead of mutating this one, so a single template
        // instance can be reused for many emitted values without their payloads overwriting each
        // other.
        int step = this.step;
        BravaTorViewModel viewModel = this.viewModel;
        switch (step) {
            case 0:
                SessionEffectHandler sessionEffectHandler = new SessionEffectHandler(viewModel, continuation, 0);
                sessionEffectHandler.payload = obj;
                return sessionEffectHandler;
            case 1:
                SessionEffectHandler sessionEffectHandler2 = new SessionEffectHandler(viewModel, continuation, 1);
                sessionEffectHandler2.payload = obj;
                return sessionEffectHandler2;
            case 2:
                SessionEffectHandler sessionEffectHandler3 = new SessionEffectHandler(viewModel, continuation, 2);
                sessionEffectHandler3.payload = obj;
                return sessionEffectHandler3;
            default:
                SessionEffectHandler sessionEffectHandler4 = new SessionEffectHandler(viewModel, continuation, 3);
                sessionEffectHandler4.payload = obj;
                return sessionEffectHandler4;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.step) {
            case 0:
                // The casts fix the expected input for each step; a value of the wrong type fails
                // here with ClassCastException before any state is touched.
                return ((SessionEffectHandler) create((BravaTorScreenState) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((SessionEffectHandler) create((UserStatus) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((SessionEffectHandler) create((Result) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SessionEffectHandler) create((SessionAction) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.step;
        Unit unit = Unit.INSTANCE;
        BravaTorViewModel bravaTorViewModel = this.viewModel;
        switch (i) {
            case 0:
                BravaTorScreenState state = (BravaTorScreenState) this.payload;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineUtils.throwOnFailure(obj);
                // Replaces the state using the received BravaTorScreenState.
                bravaTorViewModel.updateState(new SwitchFunction(state, 7));
                return unit;
            case 1:
                UserStatus user = (UserStatus) this.payload;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineUtils.throwOnFailure(obj);
                // DispatchFunction with code 17 receives both the view model and the new user
                // status to compute the next state.
                bravaTorViewModel.updateState(new DispatchFunction(17, bravaTorViewModel, user));
                return unit;
            case 2:
                Result billingStatus = (Result) this.payload;
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineUtils.throwOnFailure(obj);
                // A Failure result maps to SessionStatus.unknown, and a result that is neither
                // Success nor Failure throws UnexpectedResultException.
                if (!(billingStatus instanceof Success)) {
                    if (billingStatus instanceof Failure) {
                        return SessionStatus.unknown;
                    }
                    throw new UnexpectedResultException(11);
                }
                BillingResult value = (BillingResult) ((Success) billingStatus).value;
                // Inside a success, a billing failure becomes SessionCleared.cleared only when the
                // reason is USER_NOT_LOGGED_IN; every other reason gives SessionStatus.unknown.
                if (value instanceof BillingFailure) {
                    return ((BillingFailure) value).reason == BillingFailureReason.USER_NOT_LOGGED_IN ? SessionCleared.cleared : SessionStatus.unknown;
                }
                if (!(value instanceof BillingSuccess)) {
                    throw new UnexpectedResultException(11);
                }
                PurchaseResult purchaseResult = (PurchaseResult) ((BillingSuccess) value).value;
                // An existing purchase leads to GoToSuccessScreen with the view model's pass type,
                // that purchase and the current subscriptionId, which may be null. A purchase
                // still to be made starts the billing flow instead.
                if (purchaseResult instanceof AlreadyPurchased) {
                    return new GoToSuccessScreen(bravaTorViewModel.getPassType(), ((AlreadyPurchased) purchaseResult).purchase, (String) bravaTorViewModel.subscriptionId.getValue());
                }
                if (purchaseResult instanceof SubscriptionToBePurchased) {
                    return new StartBillingFlow((SubscriptionToBePurchased) purchaseResult);
                }
                // PurchaseResult subtypes other than AlreadyPurchased and
                // SubscriptionToBePurchased throw, as do success values that are not
                // BillingSuccess.
                throw new UnexpectedResultException(11);
            default:
                SessionAction action = (SessionAction) this.payload;
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineUtils.throwOnFailure(obj);
                // The action is always forwarded as an effect first. The state update follows only
                // for GoToSuccessScreen or SessionCleared, so, for example, SessionStatus.unknown
                // is dispatched without changing state.
                bravaTorViewModel.dispatchEffect(new ActionWrapper(action, 4));
                if ((action instanceof GoToSuccessScreen) || (action instanceof SessionCleared)) {
                    bravaTorViewModel.updateState(new ScreenStateReducer(bravaTorViewModel, 3));
                }
                return unit;
        }
    }
}
