/*
 * Holds four shared g_2 instances, each built once from a lambda object, false, and a fixed int
 * constant.
 */
package app.navigation;

import app.account.ComposeSlotLambda;
import app.sso.ModalComposableRouter;

import b2.g_2;

public abstract class CacheKeys {
    
    public static final g_2 standingsCache = new g_2(new ComposeSlotLambda(25), false, -480966215);
    public static final g_2 resultsCache = new g_2(new ComposeSlotLambda(26), false, 1714154103);
    public static final g_2 calendarCache = new g_2(new ComposeSlotLambda(27), false, 548310864);
    public static final g_2 newsCache = new g_2(new ModalComposableRouter(5), false, -429416884);
}
