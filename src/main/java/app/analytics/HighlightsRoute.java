/*
 * Singleton sheet route returning RenriTraConfirmationScreen.TIMING_PASS_CONFIRMATION from
 * getAnalyticsPath.
 */
package app.analytics;

import app.tabs.Destination;
import app.tabs.RenriTraConfirmationScreen;

/**
 * Singleton sheet route; its analytics path is always RenriTraConfirmationScreen.INSTANCE.
 */
public final class HighlightsRoute extends BaseSheetRoute {
    public static final HighlightsRoute INSTANCE = new HighlightsRoute();

    /**
     * Assigned in the static block after INSTANCE exists; getAnalyticsPath reads it only when
     * called, so callers see it once class initialisation ends.
     */
    public static final RenriTraConfirmationScreen route;

    @Override
    public final Destination getAnalyticsPath() {
        return route;
    }

    static {
        route = RenriTraConfirmationScreen.TIMING_PASS_CONFIRMATION;
    }
}
