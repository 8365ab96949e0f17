/*
 * Abstract base holding one Function1 action, set once in the constructor.
 */
package app.fonts;

import kotlin.jvm.functions.Function1;

public abstract class ActionHolder {
    public final Function1 action;

    public ActionHolder(Function1 action) {
        this.action = action;
    }
}
