/*
 * Gives ToolbarEvent and NavRoute implementers fixed answers whatever kind holds: no extra
 * parameters, and the ToolbarEvent default nav arguments.
 */
package content.defaults;

import app.modal.feature.NavRoute;
import app.modal.feature.ToolbarEvent;

import androidx.navigation.NamedNavArgument;
import java.util.ArrayList;
import java.util.Map;

public abstract class EmptyDefaults implements ToolbarEvent, NavRoute {
    public final int kind;

    public EmptyDefaults(int kind) {
        this.kind = kind;
    }

    @Override
    public final Map<String, Object> getExtraParams() {
        // Every kind gets null, so callers must handle a missing map.
        switch (this.kind) {
            case 0:
                return null;
            default:
                return null;
        }
    }

    @Override
    public final ArrayList<NamedNavArgument> navArguments(boolean enabled) {
        // Both branches call the ToolbarEvent default with false and do not pass on enabled.
        switch (this.kind) {
            case 0:
                return ToolbarEvent.super.navArguments(false);
            default:
                return ToolbarEvent.super.navArguments(false);
        }
    }
}
