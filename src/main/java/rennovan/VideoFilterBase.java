/*
 * Base for toolbar events that also act as navigation routes, fixing three ToolbarEvent members.
 * It supplies no extra parameters and reports dark mode off. Navigation arguments always come from
 * the interface default with the flag false.
 */
package rennovan;

import app.modal.feature.NavRoute;
import app.modal.feature.ToolbarEvent;

import java.util.ArrayList;
import java.util.Map;

public abstract class VideoFilterBase implements ToolbarEvent, NavRoute {
    @Override
    public final Map<String, Object> getExtraParams() {
        // null, not an empty map, so callers must handle a missing value.
        return null;
    }

    @Override
    public final boolean isDarkMode() {
        return false;
    }

    @Override
    public final ArrayList navArguments(boolean addEmptyKeyFromNullValue) {
        // The caller's flag is ignored; the default is always called with false.
        return ToolbarEvent.super.navArguments(false);
    }
}
