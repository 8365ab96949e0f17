/*
 * Analytics click for the location settings choice, always reported under
 * ClickType.LocationSettings. The single enabled flag drives the bundle, equals and hashCode, so
 * two toggles with the same choice are equal and hash alike.
 */
package app.analytics;

import android.os.Bundle;

import app.ads.signals.AdSignalUtils;
import app.collections.StringFormatter;
import app.tabs.ClickType;
import app.tabs.TabDestination;

import kotlin.Pair;

public final class LocationSettingsToggle extends AdSignalUtils implements TabDestination {
    public final boolean enabled;
    public final ClickType eventType = ClickType.LocationSettings;

    public LocationSettingsToggle(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final Bundle getBundle() {
        // The key is always "action": true gives "allow" and false gives "disagree".
        return androidx.core.os.BundleKt.bundleOf(new Pair("action", this.enabled ? "allow" : "disagree"));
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
        if (!(o instanceof LocationSettingsToggle)) {
            return false;
        }
        LocationSettingsToggle other = (LocationSettingsToggle) o;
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
        return StringFormatter.format("OnboardingLocationDialogEnable(enable=", ")", this.enabled);
    }
}
