package actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click callback of the session alarm popup: kind 0 wraps the close icon's dismiss, kind 1 the
 * call to action. Either kind runs the wrapped callback.
 */
public final class InvokeAction implements Function0 {
    public final int kind;
    public final Function0 callback;

    public InvokeAction(int kind, Function0 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        callback.invoke();
        return Unit.INSTANCE;
    }
}
