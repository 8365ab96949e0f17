/*
 * Abstract TabRowItem base extended by the tab key singletons; it adds only a Companion object.
 */
package results;

import app.tabs2.TabRowItem;

import org.jetbrains.annotations.NotNull;

public abstract class TabKey implements TabRowItem {
    @NotNull
    public static final Object Companion = new Object();
}
