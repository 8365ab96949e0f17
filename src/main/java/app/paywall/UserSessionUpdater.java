package app.paywall;

import com.fennovex.officialmotogp.sso_domain.entity.User;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function4;
import app.mvi.RefreshState;
import app.orientation.mode.Failure;
import app.orientation.mode.Result;
import app.orientation.mode.Success;
import kotlin.ResultKt;

/**
 * Combines refresh state, the subscription list result and user status into a new
 * BravaTorScreenState.
 */
public final class UserSessionUpdater extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public Result session;
    public User user;
    public final BravaTorViewModel viewModel;

    public UserSessionUpdater(BravaTorViewModel viewModel, Continuation continuation) {
        super(4, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        RefreshState refreshState = (RefreshState) obj;
        Result result = (Result) obj2;
        User userStatus = (User) obj3;
        Continuation2 continuation = (Continuation2) obj4;
        // A fresh instance per call keeps the session and user of overlapping calls apart. The
        // refresh state argument is not used.
        UserSessionUpdater userSessionUpdater = new UserSessionUpdater(this.viewModel, continuation);
        userSessionUpdater.session = result;
        userSessionUpdater.user = userStatus;
        return userSessionUpdater.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Result result = this.session;
        User userStatus = this.user;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A failure builds a new state carrying only the error instead of copying the current one.
        if (result instanceof Failure) {
            return new BravaTorScreenState(((Failure) result).error, 56);
        }
        // Only Failure and Success are accepted. Any other Result throws.
        if (!(result instanceof Success)) {
            throw new NoWhenBranchMatchedException();
        }
        // The logged-in flag is true only for User.Logged. Eligibility is delegated to the view
        // model, and the list comes from the Success value.
        return BravaTorScreenState.copy((BravaTorScreenState) this.viewModel.getState(), false, userStatus instanceof User.Logged, this.viewModel.isUserEligible(userStatus), (List) ((Success) result).value, 6);
    }
}
