/*
 * An environment intent that is also a UI event and carries a single int ordinal. Equality,
 * hashing and text all depend only on that ordinal.
 */
package app.environment2;

import app.common.Helpers;
import app.mvi.UiEvent;

public final class UpdateSelectedEnvironment extends Environment implements UiEvent {
    public final int ordinal;

    public UpdateSelectedEnvironment(int ordinal) {
        this.ordinal = ordinal;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateSelectedEnvironment)) {
            return false;
        }
        // Two separate objects are equal whenever their ordinals match.
        return this.ordinal == ((UpdateSelectedEnvironment) obj).ordinal;
    }

    public final int hashCode() {
        // The hash is the ordinal itself, so ordinal 3 hashes to 3.
        return Integer.hashCode(this.ordinal);
    }

    public final String toString() {
        return Helpers.concatIntAndStrings(this.ordinal, "UpdateSelectedEnvironment(ordinal=", ")");
    }
}
