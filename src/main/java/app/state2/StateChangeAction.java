/*
 * Callback that sends a consent event to the view model each time it is invoked.
 */
package app.state2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateChangeAction implements Function0 {
    public final int actionId;
    public final WelroLixViewModel viewModel;

    public StateChangeAction(WelroLixViewModel welroLixViewModel, int i) {
        this.actionId = i;
        this.viewModel = welroLixViewModel;
    }

    @Override
    public final Object invoke() {
        // Id 0 sends GRANTED; every other id, including negative ones, sends DENIED.
        switch (this.actionId) {
            case 0:
                this.viewModel.sendEvent(ConsentEvent.GRANTED);
                break;
            default:
                this.viewModel.sendEvent(ConsentEvent.DENIED);
                break;
        }
        // Returns Unit because Function0 must return an object.
        return Unit.INSTANCE;
    }
}
