/*
 * Callable that casts its first argument to l_2, throws NullPointerException if the second
 * argument is null, then calls Section.renderDivider with the stored flags plus bit 1 passed
 * through f_2.G, the stored tag and the state.
 */
package app.ui.render;

import i2.s_2;

import kotlin.Unit;

import app.functions.n;

import r1.f_2;
import r1.l_2;

public final class RenderLambda implements n {
    public final s_2 state;
    public final int flags;
    public final int tag;

    public RenderLambda(s_2 old, int i, int changed) {
        this.state = old;
        this.flags = i;
        this.tag = changed;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        l_2 composer2 = (l_2) composer;
        ((Integer) obj).getClass();
        Section.renderDivider(f_2.G(this.flags | 1), this.tag, this.state, composer2);
        return Unit.INSTANCE;
    }
}
