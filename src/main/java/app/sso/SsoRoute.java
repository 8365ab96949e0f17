/*
 * Abstract ToolbarAnalytics base for SSO routes: it fixes light mode and gives an empty parameter
 * map that subclasses may override.
 */
package app.sso;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import app.modal.feature.ToolbarAnalytics;

import kotlin.collections.MapsKt;

public abstract class SsoRoute implements ToolbarAnalytics {

    @Override // app.modal.feature.ToolbarAnalytics
    public final boolean isDarkMode() {
        return false;
    }

    @Override // app.modal.feature.ToolbarAnalytics
    public Map<String, Object> getParams() {
        return MapsKt.emptyMap();
    }
}
