/*
 * Race-centre destination for circuit mode with one shared instance built from key 2; its title
 * and its single path segment are both the string circuit-mode.
 */
package app.tabs;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class CircuitModeTab extends RaceCentreDestination {
    public static final CircuitModeTab CIRCUIT_MODE = new CircuitModeTab(2);
    /**
     * Created once when the class loads and returned by every call to getPathSegments.
     */
    public static final List CIRCUIT_KEYS = CollectionsKt.listOf("circuit-mode");

    @Override
    public final String getTitle() {
        return "circuit-mode";
    }

    @Override
    public final List getPathSegments() {
        return CIRCUIT_KEYS;
    }

    public CircuitModeTab(int key) {
        super(key);
    }
}
