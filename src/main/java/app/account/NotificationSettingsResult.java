/*
 * Settings update holding one enabled flag; equality, hash and text form all derive only from that
 * flag, so two results with the same flag are interchangeable.
 */
package app.account;

import app.collections.StringFormatter;

public final class NotificationSettingsResult
extends SettingsUpdate {
    public final boolean enabled;

    public NotificationSettingsResult(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof NotificationSettingsResult)) {
            return false;
        }
        NotificationSettingsResult other = (NotificationSettingsResult)object;
        return this.enabled == other.enabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        // StringFormatter gets the prefix, the closing parenthesis and the flag, in that argument
        // order.
        return StringFormatter.format("NotificationSettingsResult(enabled=", ")", this.enabled);
    }
}
