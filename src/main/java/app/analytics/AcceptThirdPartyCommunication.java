/*
 * Stateless singleton click event: getTab reports ClickType.AcceptThirdPartyCommunication and
 * getBundle builds a fresh one-entry Bundle, element=sso, on every call.
 */
package app.analytics;

import android.os.Bundle;

import app.ads.signals.AdSignalUtils;
import app.tabs.ClickType;
import app.tabs.TabDestination;
import androidx.core.os.BundleKt;
import kotlin.Pair;

public final class AcceptThirdPartyCommunication extends AdSignalUtils implements TabDestination {
    public static final AcceptThirdPartyCommunication INSTANCE = new AcceptThirdPartyCommunication();

    /**
     * Set in the static block after INSTANCE is built; getTab reads it only when called, so it is
     * set by the time any caller gets the class.
     */
    public static final ClickType type;

    @Override
    public final ClickType getTab() {
        return type;
    }

    @Override
    public final Bundle getBundle() {
        return BundleKt.bundleOf(new Pair("element", "sso"));
    }

    static {
        type = ClickType.AcceptThirdPartyCommunication;
    }
}
