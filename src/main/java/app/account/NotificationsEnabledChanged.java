/*
 * Settings update reporting a new notifications enabled value; equals and hashCode compare only
 * that boolean, so instances with the same value are equal.
 */
package app.account;

import app.collections.StringFormatter;

public final class NotificationsEnabledChanged
extends SettingsUpdate {
    public final boolean enabled;

    public NotificationsEnabledChanged(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof NotificationsEnabledChanged)) {
            return false;
        }
        NotificationsEnabledChanged other = (NotificationsEnabledChanged)object;
        return this.enabled == other.enabled;
    }

    @Override
    public final int hashCode() {
        // The hash is Boolean.hashCode of the flag: 1231 for true, 1237 for false.
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        return StringFormatter.format("NotificationsToggled(enabled=", ")", this.enabled);
    }
}
