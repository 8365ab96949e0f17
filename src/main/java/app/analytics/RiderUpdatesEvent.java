/*
 * Singleton click event whose getTab reports ClickType.RiderUpdates and whose getBundle builds a
 * new one-entry Bundle, action=click, on every call.
 */
package app.analytics;

import android.os.Bundle;

import app.ads.signals.AdSignalUtils;
import app.tabs.ClickType;
import app.tabs.TabDestination;
import androidx.core.os.BundleKt;
import kotlin.Pair;

public final class RiderUpdatesEvent extends AdSignalUtils implements TabDestination {
    public static final RiderUpdatesEvent INSTANCE = new RiderUpdatesEvent();

    /**
     * Set in the static block; getTab reads it only when called.
     */
    public static final ClickType type;

    @Override
    public final ClickType getTab() {
        return type;
    }

    @Override
    public final Bundle getBundle() {
        return BundleKt.bundleOf(new Pair("action", "click"));
    }

    static {
        type = ClickType.RiderUpdates;
    }
}
