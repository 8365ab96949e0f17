package content.defaults;

import app.modal.feature.NavRoute;
import app.modal.feature.ToolbarEvent;

import java.util.ArrayList;
import java.util.Map;

public abstract class EmptyDefaults implements ToolbarEvent, NavRoute {
    public final int kind;

    public EmptyDefaults(int kind) {
        this.kind = kind;
    }

    /**
     * Both branches return null, so `kind` never changes the extra params.
     */
    @Override
    public final Map getExtraParams() {
        switch (this.kind) {
            case 0:
                return null;
            default:
                return null;
        }
    }

    @Override
    public final ArrayList toQueryItems(boolean enabled) {
        switch (this.kind) {
            case 0:
                // The `enabled` argument is ignored. The interface default always runs with false,
                // whatever `kind` is.
                return NavRoute.super.toQueryItems(false);
            default:
                return NavRoute.super.toQueryItems(false);
        }
    }
}
