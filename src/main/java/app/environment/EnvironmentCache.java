/*
 * Holds one shared CacheStore, created at class load from a NavRouteContent and fixed arguments.
 */
package app.environment;

import app.cache.CacheStore;
import app.navigation2.NavRouteContent;

public abstract class EnvironmentCache {
    public static final CacheStore CACHE = new CacheStore(new NavRouteContent(10), false, -749660760);
}
