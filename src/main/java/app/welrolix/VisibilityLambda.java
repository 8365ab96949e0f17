/*
 * Two-argument function that draws one of two CommonUtils views for a home-screen state and a
 * callback: kind 0 calls showContent, and any other kind calls showNotice. The caller's changed
 * flags are read but not passed on; each branch passes r1.f_2.G(1) instead.
 */
package app.welrolix;

import app.util5.CommonUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VisibilityLambda implements nf0.n {
    public final int kind;
    public final AtCircuitHomeScreenState state;
    public final Function1 callback;

    public VisibilityLambda(AtCircuitHomeScreenState atCircuitHomeScreenState, Function1 callback, int mask, int kind) {
        this.kind = kind;
        this.state = atCircuitHomeScreenState;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        int kind = this.kind;
        r1.l_2 composer = (r1.l_2) rawComposer;
        ((Number) rawChanged).intValue();
        switch (kind) {
            case 0:
                int updateChangedFlags = r1.f_2.G(1);
                CommonUtils.showContent(this.state, this.callback, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags2 = r1.f_2.G(1);
                CommonUtils.showNotice(this.state, this.callback, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
