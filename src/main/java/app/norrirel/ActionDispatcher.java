/*
 * Sends one fixed action to the view model's repository method, chosen by the index given at
 * construction.
 */
package app.norrirel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionDispatcher implements Function0 {
    public final int index;
    public final WelroLixViewModel viewModel;

    public ActionDispatcher(WelroLixViewModel vm, int index) {
        this.index = index;
        this.viewModel = vm;
    }

    @Override
    public Object invoke() {
        int idx = index;
        // Index 0 sends ClickAction.SECOND, 1 sends ClickAction.FIRST and 2 sends
        // PlaybackAction.THIRD; any other index, negative ones included, sends
        // PlaybackAction.SECOND.
        if (idx == 0) {
            ClickAction action = ClickAction.SECOND;
            viewModel.repository(action);
        } else if (idx == 1) {
            ClickAction action = ClickAction.FIRST;
            viewModel.repository(action);
        } else if (idx == 2) {
            PlaybackAction action = PlaybackAction.THIRD;
            viewModel.repository(action);
        } else {
            PlaybackAction action = PlaybackAction.SECOND;
            viewModel.repository(action);
        }
        return Unit.INSTANCE;
    }
}
