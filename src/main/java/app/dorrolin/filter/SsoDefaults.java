package app.dorrolin.filter;

import app.account.ComposeSlotLambda;
import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Abstract, so it cannot be instantiated directly; only static constants live here.
 */
public abstract class SsoDefaults {
    public static final int DEFAULT_PAGE_SIZE = 0;
    public static final ComposableLambda defaultCache = new ComposableLambda(new ComposeSlotLambda(12), false, -312849223);
    public static final int DEFAULT_RETRY_COUNT = 0;
}
