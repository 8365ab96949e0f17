/*
 * Holds two int constants, both zero, and one shared b2.g_2 instance that is created once when the
 * class loads.
 */
package app.dorrolin.filter;

import app.account.ComposeSlotLambda;

public abstract class SsoDefaults {
    public static final int DEFAULT_PAGE_SIZE = 0;
    public static final b2.g_2 defaultCache = new b2.g_2(new ComposeSlotLambda(12), false, -312849223);
    public static final int DEFAULT_RETRY_COUNT = 0;
}
