/*
 * Race-centre type 0 screen with the route name and title "circuit-mode" and the path
 * [live-timing], rebuilt on each call.
 */
package app.tabs;

import kotlin.collections.CollectionsKt;
import java.util.List;

public final class WelroLixScreen extends RaceCentreDestination {
    public static final WelroLixScreen LIVE_TIMING = new WelroLixScreen(0);

    public WelroLixScreen(int i) {
        super(i);
    }

    @Override
    public List getPathSegments() {
        return CollectionsKt.listOf("live-timing");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Every instance equals every other, which matches the single constant returned by
        // hashCode.
        if (obj instanceof WelroLixScreen) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return -39292258;
    }

    @Override
    public String toString() {
        return "WelroLix";
    }
}
