/*
 * Abstract TabRowItem base for the hub's tabs, with one shared Companion object.
 */
package draneren;

import app.tabs2.TabRowItem;
import org.jetbrains.annotations.NotNull;

public abstract class HubTab implements TabRowItem {
    @NotNull
    public static final Object Companion = new Object();
}
