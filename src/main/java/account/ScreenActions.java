/*
 * Holds a no-argument callback, a one-argument callback and a screen state as final fields set
 * once in the constructor.
 */
package account;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScreenActions {
    public final Function0 onAction;
    public final Function1 onEvent;
    public final app.mvi.ScreenState state;

    public ScreenActions(Function0 onAction, Function1 onEvent, app.mvi.ScreenState state) {
        this.onAction = onAction;
        this.onEvent = onEvent;
        this.state = state;
    }
}
