package app.navigation;

import app.account.ComposeSlotLambda;
import app.sso.ModalComposableRouter;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class CacheKeys {
    
    /**
     * Each entry is created once at class initialization and shared by every caller.
     */
    public static final ComposableLambda standingsCache = new ComposableLambda(new ComposeSlotLambda(25), false, -480966215);
    public static final ComposableLambda resultsCache = new ComposableLambda(new ComposeSlotLambda(26), false, 1714154103);
    public static final ComposableLambda calendarCache = new ComposableLambda(new ComposeSlotLambda(27), false, 548310864);
    public static final ComposableLambda newsCache = new ComposableLambda(new ModalComposableRouter(5), false, -429416884);
}
