/*
 * Wraps a Kotlin one-argument function and its argument as a Runnable, and each run() call invokes
 * action with the item given at construction.
 */
package app.moments.ui;

import androidx.recyclerview.widget.i2_2;

import kotlin.jvm.functions.Function1;

public final class ActionRunnable implements Runnable {
    public final Function1 action;
    public final i2_2 item;

    public ActionRunnable(Function1 function1, i2_2 item) {
        this.action = function1;
        this.item = item;
    }

    @Override
    public final void run() {
        this.action.invoke(this.item);
    }
}
