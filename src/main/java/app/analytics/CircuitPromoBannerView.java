package app.analytics;

import android.os.Bundle;

import app.ads.signals.AdSignalUtils;
import app.tabs.ClickType;
import app.tabs.TabDestination;
import com.bumptech.glide.d_2;
import kotlin.Pair;

/**
 * Singleton event reported under ClickType.BannerView.
 */
public final class CircuitPromoBannerView extends AdSignalUtils implements TabDestination {
    public static final CircuitPromoBannerView INSTANCE = new CircuitPromoBannerView();

    public static final ClickType type;

    @Override
    public final ClickType getTab() {
        return type;
    }

    @Override
    public final Bundle getBundle() {
        // These are the same two parameters as CircuitPromoBannerClick. Only the ClickType tells
        // the two events apart.
        return d_2.L(
                new Pair("type", "circuit promo"),
                new Pair("position", "body")
        );
    }

    static {
        type = ClickType.BannerView;
    }
}
