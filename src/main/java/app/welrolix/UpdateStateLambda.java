/*
 * State-update function that stores a UserStatus. When invoked, it returns a copy of the view
 * model's current home-screen state that carries that status.
 */
package app.welrolix;

import com.fennovex.officialmotogp.sso_domain.entity.UserStatus;
import kotlin.jvm.functions.Function1;

public final class UpdateStateLambda implements Function1 {
    public final int kind;
    public final WelroLixViewModel viewModel;

    public UpdateStateLambda(WelroLixViewModel welroLixViewModel, UserStatus userStatus, int kind) {
        this.kind = kind;
        this.viewModel = welroLixViewModel;
        this.entitlement = userStatus;
    }

    public final UserStatus entitlement;

    @Override
    public final Object invoke(Object value) {
        // Both branches build the same copy from getState(), with false first and 23 last, so the
        // output depends only on the stored entitlement and the view model's state.
        switch (this.kind) {
            case 0:
                value = (AtCircuitHomeScreenState) value;
                return AtCircuitHomeScreenState.copy((AtCircuitHomeScreenState) this.viewModel.getState(), false, null, null, this.entitlement, null, 23);
            default:
                value = (AtCircuitHomeScreenState) value;
                return AtCircuitHomeScreenState.copy((AtCircuitHomeScreenState) this.viewModel.getState(), false, null, null, this.entitlement, null, 23);
        }
    }
}
