/*
 * Action carrying whether at-circuit mode should be shown. Equality and hash depend only on that
 * flag, so two actions with the same flag are interchangeable.
 */
package app.events.ui;

import app.collections.StringFormatter;

public final class SetAtCircuitMode extends BaseDialogAction {
    public final boolean showAtCircuitMode;

    public SetAtCircuitMode(boolean showAtCircuitMode) {
        super();
        this.showAtCircuitMode = showAtCircuitMode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SetAtCircuitMode)) return false;
        // Only the flag is compared, because the type carries no other state.
        if (this.showAtCircuitMode != ((SetAtCircuitMode) other).showAtCircuitMode) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.showAtCircuitMode);
    }

    @Override
    public final String toString() {
        return StringFormatter.format("SetAtCircuitMode(showAtCircuitMode=", ")", this.showAtCircuitMode);
    }
}
