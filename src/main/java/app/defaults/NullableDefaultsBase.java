/*
 * Base for toolbar events that are also navigation routes; it supplies no extra parameters and the
 * interface's default navigation arguments.
 */
package app.defaults;

import app.modal.feature.ToolbarEvent;
import app.modal.feature.NavRoute;

import java.util.ArrayList;
import java.util.Map;

public abstract class NullableDefaultsBase implements ToolbarEvent, NavRoute {
    public final int kind;

    public NullableDefaultsBase(int kind) {
        this.kind = kind;
    }

    @Override
    public final Map<String, Object> getExtraParams() {
        // Both branches are empty, so every kind returns null.
        switch (this.kind) {
            case 0:
                break;
            default:
                break;
        }
        return null;
    }

    @Override
    public final ArrayList navArguments(boolean z) {
        switch (this.kind) {
            case 0:
                break;
            default:
                break;
        }
        // The interface default is called with false whatever z is, so z has no effect on the
        // result.
        return ToolbarEvent.super.navArguments(false);
    }
}
