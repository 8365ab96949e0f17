/*
 * Runs one of two small coroutine bodies that each push a single state update into the
 * LoginViewModel. The variant field picks the body, and a value handed to invoke is stored in L$0
 * on a fresh instance before that instance runs. Variant 0 takes a VideoPlayerScreenState and
 * variant 1 takes a UserStatus.
 */
package app.player4;

import app.animation.DispatchFunction;
import com.fennovex.officialmotogp.sso_domain.entity.UserStatus;
import continuation.Continuation2;
import coroutines.SuspendBlock;
import app.util2.CoroutineUtils;
import functions.BinaryFunction;
import app.mvi.StateViewModel;
import app.widgets3.SwitchFunction;

import intrinsics.SuspendState;

import kotlin.Unit;

public final class CollectingCoroutine extends SuspendBlock implements BinaryFunction {
    /**
     * Holds the argument given to create, which invokeSuspend later casts to the variant's input
     * type.
     */
    public Object L$0;
    /**
     * Selects the body: 0 for the screen-state update, and any other value for the user-status
     * update.
     */
    public final int variant;
    public final LoginViewModel viewModel;

    public CollectingCoroutine(LoginViewModel viewModel, Continuation2 completion, int variant) {
        super(2, completion);
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        switch (this.variant) {
            case 0:
                CollectingCoroutine collectingCoroutine = new CollectingCoroutine(this.viewModel, completion, 0);
                collectingCoroutine.L$0 = value;
                return collectingCoroutine;
            default:
                CollectingCoroutine collectingCoroutine2 = new CollectingCoroutine(this.viewModel, completion, 1);
                collectingCoroutine2.L$0 = value;
                return collectingCoroutine2;
        }
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Each branch casts the incoming value to its variant's type before storing it. A value of
        // the wrong type fails here with a ClassCastException rather than inside the state update.
        switch (this.variant) {
            case 0:
                return ((CollectingCoroutine) create((VideoPlayerScreenState) value, (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((CollectingCoroutine) create((UserStatus) value, (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        int i = this.variant;
        StateViewModel stateViewModel = this.viewModel;
        switch (i) {
            case 0:
                SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
                // A failed result passed in on resumption is handed to throwOnFailure before any
                // state is touched.
                CoroutineUtils.throwOnFailure(result);
                stateViewModel.updateState(new SwitchFunction((VideoPlayerScreenState) this.L$0, 12));
                break;
            default:
                SuspendState suspended2 = SuspendState.COROUTINE_SUSPENDED;
                CoroutineUtils.throwOnFailure(result);
                // Passes the view model itself along with the stored status, so the update
                // function can refer back to the same model.
                stateViewModel.updateState(new DispatchFunction(23, stateViewModel, (UserStatus) this.L$0));
                break;
        }
        return unit;
    }
}
