/*
 * Wraps a NavStackController in a no-argument function; invoking it calls goBack on that
 * controller and returns Unit.
 */
package app.account;

import app.modal.feature.NavStackController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionInvoker
implements Function0 {
    public final int index;
    public final NavStackController target;

    public ActionInvoker(NavStackController navStackController, int n) {
        this.index = n;
        this.target = navStackController;
    }

    @Override
    public final Object invoke() {
        // Index 0 and every other index take the same goBack path, so the stored index does not
        // change the behaviour.
        switch (this.index) {
            case 0:
                this.target.goBack();
                break;
            default:
                this.target.goBack();
                break;
        }
        return Unit.INSTANCE;
    }
}
