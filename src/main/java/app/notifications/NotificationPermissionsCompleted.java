/*
 * An event value carrying one boolean flag; two instances are equal exactly when their flags
 * match.
 */
package app.notifications;

import app.collections.StringFormatter;

public final class NotificationPermissionsCompleted extends NotificationPermissionsEvent {
    public final boolean fromNotNow;

    public NotificationPermissionsCompleted(boolean z) {
        this.fromNotNow = z;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference is equal at once; null or another type is not equal; otherwise the
        // flags decide.
        if (this != obj) {
            return (obj instanceof NotificationPermissionsCompleted) && this.fromNotNow == ((NotificationPermissionsCompleted) obj).fromNotNow;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses only the flag, keeping hashing consistent with equals.
        return Boolean.hashCode(this.fromNotNow);
    }

    @Override
    public final String toString() {
        return StringFormatter.concat("NotificationPermissionsCompleted(fromNotNow=", ")", this.fromNotNow);
    }
}
