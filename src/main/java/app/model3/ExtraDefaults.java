/*
 * Gives ToolbarEvent implementers fixed behaviour: null extra parameters, and query items from the
 * interface default with encoding always off, whatever argument is passed.
 */
package app.model3;

import app.modal.feature.ToolbarEvent;

import java.util.ArrayList;
import java.util.Map;

public abstract class ExtraDefaults implements ToolbarEvent {
    @Override
    public final Map<String, String> getExtraParams() {
        return null;
    }

    @Override
    public final ArrayList toQueryItems(boolean encode) {
        return ToolbarEvent.super.toQueryItems(false);
    }
}
