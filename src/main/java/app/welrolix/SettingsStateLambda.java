/*
 * One-argument function over a WelroLixViewModel whose use is chosen by kind: kind 0 reacts to a
 * Boolean, and other kinds produce a new home-screen state.
 */
package app.welrolix;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SettingsStateLambda implements Function1 {
    public final int kind;
    public final WelroLixViewModel viewModel;

    public SettingsStateLambda(WelroLixViewModel welroLixViewModel, int kind) {
        this.kind = kind;
        this.viewModel = welroLixViewModel;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                // Only false dispatches OnSetHomeScreenMode; true does nothing.
                if (!((Boolean) value).booleanValue()) {
                    OnSetHomeScreenMode event = OnSetHomeScreenMode.instance;
                    this.viewModel.dispatch(event);
                }
                return Unit.INSTANCE;
            default:
                AtCircuitHomeScreenState atCircuitHomeScreenState = (AtCircuitHomeScreenState) value;
                // Copies the view model's current state rather than the argument, with true as the
                // first value and 28 as the last argument.
                return AtCircuitHomeScreenState.copy((AtCircuitHomeScreenState) this.viewModel.getState(), true, null, null, null, null, 28);
        }
    }
}
