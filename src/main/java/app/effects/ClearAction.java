/*
 * Zero-argument handler bound to a LoginViewModel that sends one connection event when run: kind 0
 * sends ConnectionEvent.Enabled, and any other kind, such as 1 or -5, sends
 * ConnectionEvent.Disabled.
 */
package app.effects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearAction implements Function0 {
    public final int kind;
    public final LoginViewModel target;

    public ClearAction(LoginViewModel target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    target.sendEvent(ConnectionEvent.Enabled);
                    break;
                }
            default:
                {
                    target.sendEvent(ConnectionEvent.Disabled);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
