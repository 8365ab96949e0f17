package content.defaults;

import app.modal.feature.ToolbarAnalytics;

/**
 * Default for implementers: isDarkMode is false unless a subclass overrides it.
 */
public abstract class FlagDefaults implements ToolbarAnalytics {
    @Override
    public boolean isDarkMode() {
        return false;
    }
}
