/*
 * An event carrying one boolean, compared and hashed by that value. Its string form is built by
 * StringFormatter.wrap around the value.
 */
package app.modal.feature;

import app.collections.StringFormatter;

public final class ToolbarToggleEvent extends ToolbarEventBase {
    public final boolean value;

    public ToolbarToggleEvent(final boolean value) {
        this.value = value;
    }

    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof ToolbarToggleEvent && this.value == ((ToolbarToggleEvent)o).value);
    }

    @Override
    public final int hashCode() {
        // Equal values give equal hashes, so every true event hashes to 1231 and every false one
        // to 1237.
        return Boolean.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return StringFormatter.wrap("OnToggleAtCircuitSwitch(value=", ")", this.value);
    }
}
