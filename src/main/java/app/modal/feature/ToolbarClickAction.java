package app.modal.feature;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Sends a ToolbarSwitchEvent through the controller's onSwitchChanged callback. Action 1 sends
 * OFF, and 0 or any other value sends ON.
 */
public final class ToolbarClickAction implements Function0 {
    public final int action;
    public final ToolbarController controller;

    public ToolbarClickAction(ToolbarController controller, int action) {
        this.action = action;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        switch(this.action) {
        case 0:
            // The callback is read from the controller on each call, so one assigned after
            // construction is the one invoked.
            this.controller.onSwitchChanged.invoke(ToolbarSwitchEvent.ON);
            return Unit.INSTANCE;
        case 1:
            this.controller.onSwitchChanged.invoke(ToolbarSwitchEvent.OFF);
            return Unit.INSTANCE;
        default:
            this.controller.onSwitchChanged.invoke(ToolbarSwitchEvent.ON);
            return Unit.INSTANCE;
        }
    }
}
