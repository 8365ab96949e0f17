package app.analytics3;

import r1.t_2;

public abstract class LocalsHolder {
    public static final t_2 localDefaults;

    static {
        // Kind 2 throws, so reading this local without a provider fails.
        LocalDefaultsFactory factory = new LocalDefaultsFactory(2);
        localDefaults = new t_2(factory);
    }
}
