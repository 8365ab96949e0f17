package app.layout;

import app.lambda.CacheStore;

public abstract class DefaultLayoutConfig {
    /**
     * A shared CacheStore built once with ConditionalSkipLambda and a false flag.
     */
    public static final CacheStore defaultKey = new CacheStore(ConditionalSkipLambda.INSTANCE, false, 641200809);
}
