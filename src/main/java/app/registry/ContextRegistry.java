/*
 * Holds the loader passed to the constructor and a map that starts empty; the Context argument is
 * not kept.
 */
package app.registry;

import android.content.Context;

import j40.b_2;

import java.util.HashMap;

public final class ContextRegistry {
    public final HashMap entries = new HashMap();
    public final b_2 loader;

    public ContextRegistry(Context context, b_2 configLoader) {
        this.loader = configLoader;
    }
}
