/*
 * Base for full-screen player routes, supplying ToolbarAnalytics defaults that subclasses override
 * as needed: no toolbar info, dark mode off and an empty, immutable params map.
 */
package app.navigation4;

import app.modal.feature.ToolbarAnalytics;
import app.modal.feature.ToolbarInfo;

import java.util.Collections;

import java.util.Map;

public abstract class PlayerRoute implements ToolbarAnalytics {
    @Override
    public ToolbarInfo getInfo() {
        return null;
    }

    @Override
    public boolean isDarkMode() {
        return false;
    }

    @Override
    public Map<String, Object> getParams() {
        return Collections.emptyMap();
    }
}
