package app.analytics;

import android.os.Bundle;

import app.ads.signals.AdSignalUtils;
import app.tabs.ClickType;
import app.tabs.TabDestination;
import com.bumptech.glide.d_2;
import kotlin.Pair;

/**
 * Singleton event reported under ClickType.RiderUpdates.
 */
public final class RiderUpdatesEvent extends AdSignalUtils implements TabDestination {
    public static final RiderUpdatesEvent INSTANCE = new RiderUpdatesEvent();

    public static final ClickType type;

    @Override
    public final ClickType getTab() {
        return type;
    }

    @Override
    public final Bundle getBundle() {
        // Always exactly one parameter, action=click. The instance has no state that could change
        // it.
        return d_2.L(new Pair("action", "click"));
    }

    static {
        type = ClickType.RiderUpdates;
    }
}
