package app.analytics;

import android.os.Bundle;

import app.ads.signals.AdSignalUtils;
import app.tabs.ClickType;
import app.tabs.TabDestination;
import com.bumptech.glide.d_2;
import kotlin.Pair;

/**
 * Singleton event reported under ClickType.Button.
 */
public final class RenriTraButton extends AdSignalUtils implements TabDestination {
    public static final RenriTraButton INSTANCE = new RenriTraButton();

    public static final ClickType type;

    @Override
    public final ClickType getTab() {
        return type;
    }

    @Override
    public final Bundle getBundle() {
        // One fixed parameter, type=renritra, the same string the timing pass footer events use.
        return d_2.L(new Pair("type", "renritra"));
    }

    static {
        type = ClickType.Button;
    }
}
