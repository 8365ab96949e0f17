/*
 * A click callback that dispatches a CloseSection to the session view model and then returns Unit.
 */
package app.eventdetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CloseAction implements Function0 {
    public final SessionViewModel viewModel;
    public final int mode;

    public CloseAction(SessionViewModel sessionViewModel, int i) {
        this.mode = i;
        this.viewModel = sessionViewModel;
    }

    @Override
    public final Object invoke() {
        // Mode 0 dispatches CloseSection.second, and any other mode dispatches CloseSection.first.
        switch (this.mode) {
            case 0:
                this.viewModel.dispatch(CloseSection.second);
                break;
            default:
                this.viewModel.dispatch(CloseSection.first);
                break;
        }
        return Unit.INSTANCE;
    }
}
