/*
 * A permission event holding a count, with value semantics over that count.
 */
package app.notifications;

import app.common.Helpers;

public final class IncreaseCountPermission extends PermissionEvent {
    public final int count;

    public IncreaseCountPermission(int i) {
        this.count = i;
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference is equal at once; otherwise the other object must be this type with
        // an equal count.
        if (this != other) {
            return (other instanceof IncreaseCountPermission) && this.count == ((IncreaseCountPermission) other).count;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes only the count, so equal instances always hash alike.
        return Integer.hashCode(this.count);
    }

    @Override
    public final String toString() {
        return Helpers.concatIntAndStrings(this.count, "IncreaseCountPermission(count=", ")");
    }
}
