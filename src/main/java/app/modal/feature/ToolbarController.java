package app.modal.feature;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ToolbarController {
    public final MutableStateFlow stateFlow;
    public final StateFlow stateFlowWrapper;
    public Function1 onSwitchChanged;
    public Function1 onClick;
    public Function1 onDismiss;

    public ToolbarController() {
        // Starts with showAtCircuitSwitch true and atCircuitSwitchOn false. The three callbacks
        // are public and reassignable, and default to doing nothing (MultiLambda variants 12, 13 and 14).
        final MutableStateFlow stateFlow = StateFlowKt.MutableStateFlow(new ToolbarState(true, false));
        this.stateFlow = stateFlow;
        this.stateFlowWrapper = FlowKt.asStateFlow(stateFlow);
        this.onSwitchChanged = value -> Unit.INSTANCE;
        this.onClick = value -> Unit.INSTANCE;
        this.onDismiss = value -> Unit.INSTANCE;
    }
}
