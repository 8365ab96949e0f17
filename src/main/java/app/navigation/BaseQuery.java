/*
 * Gives toolbar queries fixed defaults: no toolbar info, dark mode off, and no analytics
 * parameters; each subclass supplies only its route.
 */
package app.navigation;

import app.modal.feature.ToolbarAnalytics;
import app.modal.feature.ToolbarInfo;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public abstract class BaseQuery implements ToolbarAnalytics {
    @NotNull
    public static final Object Companion = new Object();

    @Override // app.modal.feature.ToolbarAnalytics
    public ToolbarInfo getInfo() {
        return null;
    }

    /**
     * Final, so every subclass reports false.
     */
    @Override // app.modal.feature.ToolbarAnalytics
    public final boolean isDarkMode() {
        return false;
    }

    @Override // app.modal.feature.ToolbarAnalytics
    public Map<String, Object> getParams() {
        return kotlin.collections.MapsKt.emptyMap();
    }
}
