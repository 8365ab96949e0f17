/*
 * Holds one shared CacheStore, built once when the class initializes and read through a static
 * field.
 */
package app.di2;

import app.cache.CacheStore;

import app.codec2.ComposeLambdaDispatcher;

public abstract class DefaultOptions {
    public static final CacheStore defaultOptions;

    static {
        CacheStore options = new CacheStore(new ComposeLambdaDispatcher(18), false, -988122587);
        defaultOptions = options;
    }
}
