/*
 * Holds two static r1.t_2 values, each wrapping its own DefaultProvider(16), so the two never
 * share a provider instance.
 */
package app.ui;

import app.model.DefaultProvider;

public abstract class Providers {
    public static final r1.t_2 primaryProvider;
    public static final r1.t_2 secondaryProvider;

    static {
        DefaultProvider defaultProvider = new DefaultProvider(16);
        primaryProvider = new r1.t_2(defaultProvider);
        DefaultProvider defaultProvider2 = new DefaultProvider(16);
        secondaryProvider = new r1.t_2(defaultProvider2);
    }
}
