package app.standings;

import app.modal.feature.NavRoute;
import app.modal.feature.ToolbarEvent;

import java.util.ArrayList;
import java.util.Map;

public abstract class BaseScreenParams implements ToolbarEvent {
    @Override
    public final Map getExtraParams() {
        return null;
    }

    /**
     * withDefaults is ignored. The inherited NavRoute implementation always receives false.
     */
    @Override
    public final ArrayList toQueryItems(boolean withDefaults) {
        return NavRoute.super.toQueryItems(false);
    }

    @Override
    public final boolean isDarkMode() {
        return false;
    }
}
