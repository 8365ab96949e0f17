/*
 * Race-centre type 0 screen with the path [live-timing-overlay], rebuilt on each call; all
 * instances compare equal to one another.
 */
package app.tabs;

import kotlin.collections.CollectionsKt;
import java.util.List;

public final class WelroLixOverlayScreen extends RaceCentreDestination {
    /**
     * Type 0 gives the route name and title "circuit-mode", the same as WelroLixScreen.
     */
    public static final WelroLixOverlayScreen LIVE_TIMING_OVERLAY = new WelroLixOverlayScreen(0);

    public WelroLixOverlayScreen(int i) {
        super(i);
    }

    @Override
    public List getPathSegments() {
        return CollectionsKt.listOf("live-timing-overlay");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any instance of this class counts as equal, so hashCode returns a single constant to
        // stay consistent with that.
        if (obj instanceof WelroLixOverlayScreen) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 1517935570;
    }

    @Override
    public String toString() {
        return "WelroLixOverlay";
    }
}
