/*
 * Wraps a no-argument function; each call runs that function once, drops its return value and
 * returns Unit.
 */
package app.eventdetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionWrapper implements Function0 {
    public final Function0 action;
    public final int mode;

    public ActionWrapper(int i, Function0 function0) {
        this.mode = i;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        // The branch for mode 0, for mode 1 and for any other mode all do the same thing, so mode
        // has no effect on the result.
        switch (mode) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
