/*
 * Zero-argument factory that builds a permission request or state from a CircuitLocationViewModel.
 * kind chooses the result: 0 makes a location request, 1 gives a permission result, and any other
 * kind opens the welcome state.
 */
package app.welrolix.state;

import app.mvi.StateViewModel;
import kotlin.jvm.functions.Function0;

public final class PermissionFactory implements Function0 {
    public final int kind;
    public final CircuitLocationViewModel viewModel;

    public PermissionFactory(CircuitLocationViewModel circuitLocationViewModel, int i) {
        this.kind = i;
        this.viewModel = circuitLocationViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The count is read from the permission repository under the "location_permission"
                // key each time invoke runs.
                return new RequestLocationPermission(this.viewModel.permissionRepository.getRequestCount("location_permission"));
            case 1:
                StateViewModel stateViewModel = this.viewModel;
                // getState() must return a WelroLixWelcomeScreenState or the cast fails;
                // fromAtCircuitMode true gives Blocked, false gives Rationale.
                if (((WelroLixWelcomeScreenState) stateViewModel.getState()).fromAtCircuitMode) {
                    return PermissionResult.Blocked;
                }
                return PermissionResult.Rationale;
            default:
                CircuitLocationViewModel circuitLocationViewModel = this.viewModel;
                // Year and race name are read through two separate getState() calls.
                return new OpenWelroLixState(((WelroLixWelcomeScreenState) circuitLocationViewModel.getState()).welroLixYear, ((WelroLixWelcomeScreenState) circuitLocationViewModel.getState()).welroLixRaceName);
        }
    }
}
