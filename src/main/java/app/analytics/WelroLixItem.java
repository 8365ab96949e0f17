/*
 * Timing route reporting WelroLixScreen.LIVE_TIMING as its analytics path, with value semantics
 * suited to an object that holds no fields.
 */
package app.analytics;

import app.tabs.Destination;
import app.tabs.WelroLixScreen;

/**
 * Stateless singleton. Any two WelroLixItem objects compare equal.
 */
public final class WelroLixItem extends BaseTimingItem {
    public static final WelroLixItem INSTANCE = new WelroLixItem();

    @Override
    public final Destination getAnalyticsPath() {
        return WelroLixScreen.LIVE_TIMING;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Null and every other type, WelroLixOverlayItem included, are unequal, since instanceof
        // is false for them.
        if (!(o instanceof WelroLixItem)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps hashCode consistent with equals, which treats every WelroLixItem
        // as equal.
        return -1010824949;
    }

    @Override
    public final String toString() { return "WelroLix"; }
}
