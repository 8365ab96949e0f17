/*
 * An immutable pair of booleans, showAtCircuitSwitch and atCircuitSwitchOn, with value equality
 * over both. ToolbarController starts its state flow at (true, false).
 */
package app.modal.feature;

public final class ToolbarState {
    public final boolean showAtCircuitSwitch;
    public final boolean atCircuitSwitchOn;

    public ToolbarState(boolean showAtCircuitSwitch, boolean atCircuitSwitchOn) {
        this.showAtCircuitSwitch = showAtCircuitSwitch;
        this.atCircuitSwitchOn = atCircuitSwitchOn;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof ToolbarState)) {
            return false;
        } else {
            ToolbarState state = (ToolbarState)other;
            if(this.showAtCircuitSwitch != state.showAtCircuitSwitch) {
                return false;
            } else {
                return this.atCircuitSwitchOn == state.atCircuitSwitchOn;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Computes hash(showAtCircuitSwitch) times 31 plus hash(atCircuitSwitchOn), matching
        // equals. Boolean.hashCode gives 1231 for true and 1237 for false, so (true, false) hashes
        // to 1231*31+1237 = 39398.
        int result = Boolean.hashCode(this.showAtCircuitSwitch);
        return Boolean.hashCode(this.atCircuitSwitchOn) + result * 31;
    }

    @Override
    public final String toString() {
        return "ToolbarState(showAtCircuitSwitch=" + this.showAtCircuitSwitch + ", atCircuitSwitchOn=" + this.atCircuitSwitchOn + ")";
    }
}
