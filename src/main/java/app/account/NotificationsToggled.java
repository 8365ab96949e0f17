/*
 * Settings event carrying the checked state of the notifications switch; equality and hash depend
 * only on that boolean.
 */
package app.account;

import app.collections.StringFormatter;

public final class NotificationsToggled
extends SettingsEvent {
    public final boolean checked;

    public NotificationsToggled(boolean checked) {
        this.checked = checked;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof NotificationsToggled)) {
            return false;
        }
        NotificationsToggled other = (NotificationsToggled)object;
        return this.checked == other.checked;
    }

    @Override
    public final int hashCode() {
        // This matches equals: true hashes to 1231 and false to 1237, so equal events hash
        // equally.
        return Boolean.hashCode(this.checked);
    }

    @Override
    public final String toString() {
        return StringFormatter.format("NotificationsToggled(checked=", ")", this.checked);
    }
}
