/*
 * Zero-argument wrapper that calls a stored one-argument function with a stored news entity and
 * returns Unit.
 */
package app.home.widgets;

import app.home.model.HomeNewsEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredInvoke implements Function0 {
    public final HomeNewsEntity argument;
    public final int kind;
    public final Function1 function;

    public DeferredInvoke(Function1 function, HomeNewsEntity argument, int i) {
        this.kind = i;
        this.function = function;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // Both branches do the same thing, so kind has no effect on the outcome.
        switch (this.kind) {
            case 0:
                this.function.invoke(this.argument);
                return Unit.INSTANCE;
            default:
                this.function.invoke(this.argument);
                return Unit.INSTANCE;
        }
    }
}
