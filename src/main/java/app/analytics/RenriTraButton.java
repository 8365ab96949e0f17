/*
 * Singleton button click event: getTab reports ClickType.Button and getBundle builds a fresh
 * Bundle on each call, so callers never share one Bundle.
 */
package app.analytics;

import android.os.Bundle;

import app.ads.signals.AdSignalUtils;
import app.tabs.ClickType;
import app.tabs.TabDestination;
import androidx.core.os.BundleKt;
import kotlin.Pair;

public final class RenriTraButton extends AdSignalUtils implements TabDestination {
    public static final RenriTraButton INSTANCE = new RenriTraButton();

    /**
     * Assigned after INSTANCE is built; getTab reads it only at call time.
     */
    public static final ClickType type;

    @Override
    public final ClickType getTab() {
        return type;
    }

    @Override
    public final Bundle getBundle() {
        // One fixed parameter, type=renritra, the same string the timing pass footer events use.
        return BundleKt.bundleOf(new Pair("type", "renritra"));
    }

    static {
        type = ClickType.Button;
    }
}
