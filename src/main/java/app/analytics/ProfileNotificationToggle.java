/*
 * Analytics click for the profile notification choice, reported under
 * ClickType.NotificationSettings. The single enabled flag drives the bundle, equals and hashCode,
 * so two instances with the same choice are equal and hash alike.
 */
package app.analytics;

import android.os.Bundle;

import app.ads.signals.AdSignalUtils;
import app.collections.StringFormatter;
import app.tabs.ClickType;
import app.tabs.TabDestination;

import kotlin.Pair;

public final class ProfileNotificationToggle extends AdSignalUtils implements TabDestination {
    public final boolean enabled;
    public final ClickType eventType = ClickType.NotificationSettings;

    public ProfileNotificationToggle(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final Bundle getBundle() {
        // The key is always "action": true gives "allow" and false gives "don't allow".
        return androidx.core.os.BundleKt.bundleOf(new Pair("action", this.enabled ? "allow" : "don't allow"));
    }

    @Override
    public final ClickType getTab() {
        return this.eventType;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProfileNotificationToggle)) {
            return false;
        }
        ProfileNotificationToggle other = (ProfileNotificationToggle) o;
        return this.enabled == other.enabled;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode yields 1231 for true and 1237 for false, which matches equals comparing
        // only enabled.
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        return StringFormatter.format("ProfileNotificationDialogClick(allow=", ")", this.enabled);
    }
}
