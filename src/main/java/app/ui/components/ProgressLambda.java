/*
 * Produces a float from the captured ints and from two ints read from state on each invoke.
 */
package app.ui.components;

import kotlin.jvm.functions.Function0;

import app.transition.y_2;

public final class ProgressLambda implements Function0 {
    public final y_2 state;
    public final int current;
    public final int start;
    public final int total;

    public ProgressLambda(y_2 state, int current, int start, int total) {
        this.state = state;
        this.current = current;
        this.start = start;
        this.total = total;
    }

    @Override
    public final Object invoke() {
        y_2 state = this.state;
        int lower = state.e.b.k();
        int upper = state.e.c.k();
        int current = this.current;
        int span = current - this.start;
        // With current 10, start 5, total 20, lower 4 and upper 3, this gives (0.5 × 4 + 3) / 5 =
        // 1.0, which is passed to aw.i_2.q with 0 and 1. A span of 0 or less returns 0.0f without
        // dividing.
        return span > 0 ? aw.i_2.q(((float) current / total * lower + upper) / span, 0.0f, 1.0f) : 0.0f;
    }
}
