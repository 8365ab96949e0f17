package app.ui2;

import fg0.o;

import zf0.q0_2;

// Scope holder singleton
public abstract class ScopeHolder {
    /**
     * Holds the same object as o.a, read when ScopeHolder loads.
     */
    public static final ag0.e_2 defaultScope;

    static {
        // Reading q0_2.a initialises q0_2 before o.a is read
        hg0.e_2 defaultDispatcher = q0_2.a;
        defaultScope = o.a;
    }
}
