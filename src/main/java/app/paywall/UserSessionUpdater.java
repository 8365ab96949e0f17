/*
 * Four-argument suspend lambda for a BravaTorViewModel. invoke builds a fresh instance holding the
 * subscription result and user status, then runs invokeSuspend once with Unit, so nothing is
 * carried between calls. A failed result produces a new error state, while a successful one copies
 * the view model's current state with login, eligibility and the subscription list filled in.
 */
package app.paywall;

import com.fennovex.officialmotogp.sso_domain.entity.User$Logged;
import com.fennovex.officialmotogp.sso_domain.entity.UserStatus;

import java.util.List;

import kotlin.Unit;

import continuation.Continuation2;
import app.coroutine.SuspendLambda;
import app.sorting.UnexpectedResultException;
import app.functions.Function4;
import intrinsics.CoroutineSingletons;
import app.mvi.RefreshState;
import app.orientation.mode.Failure;
import app.orientation.mode.Result;
import app.orientation.mode.Success;
import app.util2.CoroutineUtils;

/**
 * Combines refresh state, the subscription list result and user status into a new
 * BravaTorScreenState.
 */
public final class UserSessionUpdater extends SuspendLambda implements Function4 {
    /**
     * Subscription list result for this run; invoke sets it before invokeSuspend reads it.
     */
    public Result session;
    /**
     * User status for this run; it decides both the logged-in flag and eligibility.
     */
    public UserStatus user;
    public final BravaTorViewModel viewModel;

    public UserSessionUpdater(BravaTorViewModel viewModel, Continuation2 continuation) {
        super(4, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        RefreshState refreshState = (RefreshState) obj;
        Result result = (Result) obj2;
        UserStatus userStatus = (UserStatus) obj3;
        Continuation2 continuation = (Continuation2) obj4;
        UserSessionUpdater userSessionUpdater = new UserSessionUpdater(this.viewModel, continuation);
        userSessionUpdater.session = result;
        userSessionUpdater.user = userStatus;
        return userSessionUpdater.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Result result = this.session;
        UserStatus userStatus = this.user;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        if (result instanceof Failure) {
            // A failure builds a new state from the error rather than copying the view model's
            // current state.
            return new BravaTorScreenState(((Failure) result).error, 56);
        }
        // Result subtypes other than Failure and Success throw UnexpectedResultException.
        if (!(result instanceof Success)) {
            throw new UnexpectedResultException(11);
        }
        // Success copies the current state with its first flag set to false, logged-in true only
        // when userStatus is a User$Logged, eligibility from isUserEligible, and the success value
        // as the list.
        return BravaTorScreenState.copy((BravaTorScreenState) this.viewModel.getState(), false, userStatus instanceof User$Logged, this.viewModel.isUserEligible(userStatus), (List) ((Success) result).value, 6);
    }
}
