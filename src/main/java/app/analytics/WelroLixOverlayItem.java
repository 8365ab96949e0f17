/*
 * Timing overlay route reporting WelroLixOverlayScreen.LIVE_TIMING_OVERLAY as its analytics path;
 * having no fields, it needs only a type check in equals and a fixed hash.
 */
package app.analytics;

import app.tabs.Destination;
import app.tabs.WelroLixOverlayScreen;

/**
 * Stateless singleton. Any two WelroLixOverlayItem objects compare equal, and it reports
 * WelroLixOverlayScreen.
 */
public final class WelroLixOverlayItem extends BaseTimingItem {
    public static final WelroLixOverlayItem INSTANCE = new WelroLixOverlayItem();

    @Override
    public final Destination getAnalyticsPath() {
        return WelroLixOverlayScreen.LIVE_TIMING_OVERLAY;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Rejects null, since instanceof is false for it, and WelroLixItem, so the two timing
        // routes never compare equal.
        if (!(o instanceof WelroLixOverlayItem)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Any constant satisfies the equals contract here because every instance is equal to every
        // other.
        return 128819397;
    }

    @Override
    public final String toString() { return "WelroLixOverlay"; }
}
