/*
 * Settings event carrying the enabled value returned from notification settings; equality, hash
 * and string form depend only on that flag.
 */
package app.account;

import app.collections.StringFormatter;

public final class ResultFromNotificationSettings
extends SettingsEvent {
    public final boolean enabled;

    public ResultFromNotificationSettings(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ResultFromNotificationSettings)) {
            return false;
        }
        ResultFromNotificationSettings other = (ResultFromNotificationSettings)object;
        return this.enabled == other.enabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        // StringFormatter receives the prefix, the suffix and the flag; the prefix names this
        // class and its field.
        return StringFormatter.format("ResultFromNotificationSettings(enabled=", ")", this.enabled);
    }
}
