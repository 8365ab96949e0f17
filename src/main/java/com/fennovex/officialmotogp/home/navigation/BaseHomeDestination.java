/*
 * Supplies default toolbar behaviour for home destinations: not dark mode, no toolbar info and an
 * empty parameter map, so subclasses override only what differs.
 */
package com.fennovex.officialmotogp.home.navigation;

import app.modal.feature.ToolbarAnalytics;
import app.modal.feature.ToolbarInfo;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public abstract class BaseHomeDestination implements ToolbarAnalytics {
    @NotNull
    public static final Object Companion;

    static {
        Companion = new Object();
    }

    @Override
    public boolean isDarkMode() {
        return false;
    }

    @Override
    public ToolbarInfo getInfo() {
        // A null result means no toolbar info; HomeRouteDestination falls back to this for any
        // variant other than 0 and 1.
        return null;
    }

    @Override
    public Map<String, Object> getParams() {
        return kotlin.collections.MapsKt.emptyMap();
    }
}
