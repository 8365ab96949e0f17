/*
 * Zero-argument handler bound to an SsoLoginViewModel that sends one event: kind 0 sends
 * LoadingStatus.Loading, kind 1 SsoBackEvent, and kind 2 LoadingStatus.Error.
 */
package app.effects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetAction implements Function0 {
    public final int kind;
    public final SsoLoginViewModel target;

    public ResetAction(SsoLoginViewModel target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    target.sendEvent(LoadingStatus.Loading);
                    break;
                }
            case 1:
                {
                    target.sendEvent(SsoBackEvent.INSTANCE);
                    break;
                }
            case 2:
                {
                    target.sendEvent(LoadingStatus.Error);
                    break;
                }
            // Any kind outside 0 to 2, for example 3 or -1, sends NavEvent.Ready.
            default:
                {
                    target.sendEvent(NavEvent.Ready);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
