/*
 * Creates one shared CacheStore at class load from a ModalComposableRouter and fixed constructor
 * arguments.
 */
package app.retry;

import app.cache.CacheStore;
import app.sso.ModalComposableRouter;

public abstract class DefaultRetryPolicy {
    public static final CacheStore DEFAULT_POLICY;

    static {
        ModalComposableRouter router = new ModalComposableRouter(23);
        DEFAULT_POLICY = new CacheStore(router, false, -2096296367);
    }
}
