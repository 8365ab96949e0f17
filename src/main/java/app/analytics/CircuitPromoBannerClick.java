/*
 * Singleton click event for the circuit promo banner: getTab reports ClickType.BannerClick and
 * getBundle builds a new Bundle with type=circuit promo and position=body each time.
 */
package app.analytics;

import android.os.Bundle;

import app.ads.signals.AdSignalUtils;
import app.tabs.ClickType;
import app.tabs.TabDestination;
import androidx.core.os.BundleKt;
import kotlin.Pair;

public final class CircuitPromoBannerClick extends AdSignalUtils implements TabDestination {
    public static final CircuitPromoBannerClick INSTANCE = new CircuitPromoBannerClick();

    public static final ClickType type;

    @Override
    public final ClickType getTab() {
        return type;
    }

    @Override
    public final Bundle getBundle() {
        // These parameters match CircuitPromoBannerView exactly; only the ClickType separates a
        // click from a view.
        return BundleKt.bundleOf(
                new Pair("type", "circuit promo"),
                new Pair("position", "body")
        );
    }

    static {
        type = ClickType.BannerClick;
    }
}
