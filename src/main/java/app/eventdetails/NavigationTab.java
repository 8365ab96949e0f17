package app.eventdetails;

import app.tabs2.Header;

import org.jetbrains.annotations.NotNull;

/**
 * Companion is a TabsProvider; getDefaultTabs is static either way.
 */
public abstract class NavigationTab implements Header {
    @NotNull
    public static final TabsProvider Companion = new TabsProvider();
}
