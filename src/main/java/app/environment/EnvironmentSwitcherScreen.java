/*
 * Base class for environment-switcher screens implementing ToolbarAnalytics. Params are always
 * empty and dark mode is always off, and both methods are final. getInfo defaults to null and can
 * be overridden, as EnvironmentSwitcherMain does.
 */
package app.environment;

import kotlin.collections.MapsKt;
import app.modal.feature.ToolbarAnalytics;
import app.modal.feature.ToolbarInfo;

import java.util.Map;

public abstract class EnvironmentSwitcherScreen implements ToolbarAnalytics {

    @Override // app.modal.feature.ToolbarAnalytics
    public final Map<String, Object> getParams() {
        return MapsKt.emptyMap();
    }

    @Override // app.modal.feature.ToolbarAnalytics
    public ToolbarInfo getInfo() {
        return null;
    }

    @Override // app.modal.feature.ToolbarAnalytics
    public final boolean isDarkMode() {
        return false;
    }
}
