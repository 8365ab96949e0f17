package app.eventdetails;

import app.tabs2.Header;

import org.jetbrains.annotations.NotNull;

/**
 * Companion stands for TabsProvider (out of the build); getDefaultTabs is static either way.
 */
public abstract class NavigationTab implements Header {
    @NotNull
    public static final Object Companion = new Object();
}
