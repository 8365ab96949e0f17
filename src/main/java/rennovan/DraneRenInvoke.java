/*
 * Restart callback for three screen composables, stored with the arguments of the original call.
 * The composer invokes it with itself as the first argument and a second value that is ignored.
 * variant picks the target: 0 reruns DraneRenContent, 1 reruns VideoListContent, and any other
 * value reruns DraneRenBody. Each rerun passes the same state and onAction.
 */
package rennovan;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DraneRenInvoke implements Function2 {
    public final int variant;
    public final DraneRenFilterState state;
    public final Function1 onAction;
    public final int changed;

    /**
     * changed is stored; each restart passes it with the force bit, as r1.f_2.G(changed | 1).
     */
    public DraneRenInvoke(DraneRenFilterState draneRenFilterState, Function1 function1, int changed, int variant) {
        this.variant = variant;
        this.state = draneRenFilterState;
        this.onAction = function1;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object arg2, Object obj) {
        int variant = this.variant;
        // Only the first argument is used; it must be the composer.
        r1.l_2 composer = (r1.l_2) arg2;
        switch (variant) {
            case 0:
                {
                    // OR-ing 1 sets the force bit, so the rerun executes its body instead of
                    // skipping even when the other bits say unchanged. The result is then passed
                    // through r1.f_2.G before the call.
                    int flags = r1.f_2.G(this.changed | 1);
                    DraneRenScreens.DraneRenContent(this.state, this.onAction, composer, flags);
                    break;
                }
            case 1:
                {
                    int flags = r1.f_2.G(this.changed | 1);
                    DraneRenScreens.VideoListContent(this.state, this.onAction, composer, flags);
                    break;
                }
            default:
                {
                    int flags = r1.f_2.G(this.changed | 1);
                    DraneRenScreens.DraneRenBody(this.state, this.onAction, composer, flags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
