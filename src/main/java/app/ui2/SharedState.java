/*
 * Holds one ThemeDispatcher whose value is set once, when the class loads.
 */
package app.ui2;

import app.onetrust.theme.ThemeDispatcher;

public final class SharedState {
    // Singleton theme dispatcher
    public static final ThemeDispatcher sharedHolder = new ThemeDispatcher(5, false);

    static {
        // The value is an empty result when e6.j_2.d() returns true, and null otherwise.
        sharedHolder.value = e6.j_2.d() ? sharedHolder.createEmptyResult() : null;
    }
}
