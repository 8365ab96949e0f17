/*
 * Replays one of two time-pass composables with a fresh composer. Index 0 calls TimePassContent
 * and any other index calls TimePassNotice, each with the stored state and action callback.
 */
package app.norrirel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.functions.n;

import r1.f_2;
import r1.l_2;

public final class ComposableCallback implements n {
    public final TimePassState state;
    public final Function1 onAction;
    public final int changed;
    public final int index;

    public ComposableCallback(TimePassState state, Function1 onAction, int changed, int index) {
        this.index = index;
        this.state = state;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Object obj = composerArg;
        Integer changedValue = ((Integer) changedArg);
        l_2 composer = (l_2) obj;
        // The incoming mask is unboxed only to fail on null; the stored changed value is what gets
        // passed on.
        changedValue.intValue();
        // Setting the lowest bit is the only change made to the stored mask; for example 4 becomes
        // 5.
        int flags = f_2.G(changed | 1);
        if (index == 0) {
            TimePassBannerKt.TimePassContent(state, onAction, composer, flags);
        } else {
            TimePassBannerKt.TimePassNotice(state, onAction, composer, flags);
        }
        return Unit.INSTANCE;
    }
}
