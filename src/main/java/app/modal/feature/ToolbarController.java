package app.modal.feature;

import kotlin.jvm.functions.Function1;

public final class ToolbarController {
    public final cg0.w1_2 stateFlow;
    public final cg0.f1_2 stateFlowWrapper;
    public Function1 onSwitchChanged;
    public Function1 onClick;
    public Function1 onDismiss;

    public ToolbarController() {
        // Starts with showAtCircuitSwitch true and atCircuitSwitchOn false. The three callbacks
        // are public and reassignable, and default to MultiLambda variants 12, 13 and 14.
        final cg0.w1_2 stateFlow = cg0.l1_2.c(new ToolbarState(true, false));
        this.stateFlow = stateFlow;
        this.stateFlowWrapper = new cg0.f1_2(stateFlow);
        this.onSwitchChanged = new MultiLambda(12);
        this.onClick = new MultiLambda(13);
        this.onDismiss = new MultiLambda(14);
    }
}
