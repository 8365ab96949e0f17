package app.navigation4;

import app.modal.feature.ToolbarAnalytics;
import app.modal.feature.ToolbarInfo;

import collections.EmptyMapHolder;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Base route defaults are no toolbar info, not sticky and an empty param map. Subclasses override
 * these as needed.
 */
public abstract class PlayerRoute implements ToolbarAnalytics {
    @NotNull
    public static final PlayerRouteCompanion Companion = new PlayerRouteCompanion();

    @Override
    public ToolbarInfo getInfo() {
        return null;
    }

    @Override
    public boolean isSticky() {
        return false;
    }

    @Override
    public Map getParams() {
        return EmptyMapHolder.INSTANCE;
    }
}
