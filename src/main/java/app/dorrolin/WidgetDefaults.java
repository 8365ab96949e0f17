/*
 * Holds one shared g_2 built from ComposeSlotLambda(3), false and a fixed int.
 */
package app.dorrolin;

import app.account.ComposeSlotLambda;

import b2.g_2;

public abstract class WidgetDefaults {
    public static final g_2 DEFAULT_OPTIONS = new g_2(new ComposeSlotLambda(3), false, -1682450365);
}
