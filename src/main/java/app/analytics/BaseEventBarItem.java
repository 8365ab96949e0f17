/*
 * Abstract event bar event: getBundle always sends type "event bar" plus the status a subclass
 * supplies through getStatus, and getTab always reports ClickType.BannerView.
 */
package app.analytics;

import android.os.Bundle;

import app.ads.signals.AdSignalUtils;
import app.tabs.ClickType;
import app.tabs.TabDestination;
import androidx.core.os.BundleKt;
import kotlin.Pair;

public abstract class BaseEventBarItem extends AdSignalUtils implements TabDestination {
    @Override
    public final Bundle getBundle() {
        Pair[] pairs = new Pair[2];
        pairs[0] = new Pair("type", this.type);
        // getStatus is called each time the bundle is built; e.g. FinishedItem yields type=event
        // bar, status=finished.
        pairs[1] = new Pair("status", this.getStatus());
        return BundleKt.bundleOf(pairs);
    }

    public abstract String getStatus();

    @Override
    public final ClickType getTab() {
        return tab;
    }

    public final String type = "event bar";
    public final ClickType tab = ClickType.BannerView;
}
