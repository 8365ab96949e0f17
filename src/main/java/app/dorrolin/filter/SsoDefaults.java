package app.dorrolin.filter;

import app.account.ComposeSlotLambda;

/**
 * Abstract, so it cannot be instantiated directly; only static constants live here.
 */
public abstract class SsoDefaults {
    public static final int DEFAULT_PAGE_SIZE = 0;
    public static final androidx.compose.runtime.internal.ComposableLambda defaultCache = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-312849223, false, new ComposeSlotLambda(12));
    public static final int DEFAULT_RETRY_COUNT = 0;
}
