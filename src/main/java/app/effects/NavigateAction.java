/*
 * Zero-argument handler bound to an AuthEventViewModel that sends one visibility event. Only kind
 * 1 sends VisibilityState.Shown; kind 0 and every other kind, for example 2 or -1, send Hidden.
 */
package app.effects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateAction implements Function0 {
    public final int kind;
    public final AuthEventViewModel target;

    public NavigateAction(AuthEventViewModel target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    target.sendEvent(VisibilityState.Hidden);
                    break;
                }
            case 1:
                {
                    target.sendEvent(VisibilityState.Shown);
                    break;
                }
            default:
                {
                    target.sendEvent(VisibilityState.Hidden);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
