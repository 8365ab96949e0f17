/*
 * HubAction carrying the showAtCircuitMode flag. Instances with the same flag are equal and hash
 * alike.
 */
package draneren;

public final class SetAtCircuitMode extends HubAction {
    public final boolean showAtCircuitMode;

    public SetAtCircuitMode(boolean z) {
        this.showAtCircuitMode = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SetAtCircuitMode) && this.showAtCircuitMode == ((SetAtCircuitMode) obj).showAtCircuitMode;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.showAtCircuitMode);
    }

    public final String toString() {
        return "SetAtCircuitMode(showAtCircuitMode=" + this.showAtCircuitMode + ")";
    }
}
