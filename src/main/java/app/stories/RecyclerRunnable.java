/*
 * Defers a Function1 call on a fixed i2_2 value until run; each run repeats that call with the
 * same value.
 */
package app.stories;

import androidx.recyclerview.widget.i2_2;

import kotlin.jvm.functions.Function1;

public final class RecyclerRunnable implements Runnable {
    public final Function1 function;
    public final i2_2 target;

    public RecyclerRunnable(Function1 function1, i2_2 target) {
        this.function = function1;
        this.target = target;
    }

    @Override
    public final void run() {
        this.function.invoke(this.target);
    }
}
