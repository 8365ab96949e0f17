/*
 * Zero-argument function that, when invoked, calls a one-argument callback with a fixed index
 * boxed as an Integer, then returns Unit.
 */
package app.tabs2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredAction implements Function0 {
    // Identifies the call site; both kinds pass the index to the callback.
    public final int kind;
    public final Function1 callback;
    public final int index;

    public DeferredAction(Function1 callback, int index, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // The two branches are identical, so any kind value gives the same effect.
        switch (this.kind) {
            case 0:
                Function1 function1 = this.callback;
                // The index is fixed at construction, so every invocation passes the same value.
                // With index 2, each call yields callback(2).
                Integer valueOf = Integer.valueOf(this.index);
                function1.invoke(valueOf);
                return Unit.INSTANCE;
            default:
                Function1 function12 = this.callback;
                Integer valueOf2 = Integer.valueOf(this.index);
                function12.invoke(valueOf2);
                return Unit.INSTANCE;
        }
    }
}
