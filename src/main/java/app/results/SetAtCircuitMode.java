/*
 * Intent that carries one at-circuit-mode flag. Equality and the hash code depend on that flag
 * alone, so two instances holding the same value are interchangeable as keys or in comparisons.
 */
package app.results;

import app.collections.StringFormatter;

public final class SetAtCircuitMode extends ScreenEvent {
    public final boolean showAtCircuitMode;

    public SetAtCircuitMode(boolean z) {
        this.showAtCircuitMode = z;
    }

    public final boolean equals(Object obj) {
        // An identical reference returns true without checking the type or the flag.
        if (this != obj) {
            if (!(obj instanceof SetAtCircuitMode)) {
                return false;
            }
            if (this.showAtCircuitMode != ((SetAtCircuitMode) obj).showAtCircuitMode) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.showAtCircuitMode);
    }

    public final String toString() {
        return StringFormatter.format("SetAtCircuitMode(showAtCircuitMode=", ")", this.showAtCircuitMode);
    }
}
