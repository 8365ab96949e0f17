package app.sso;

import java.util.ArrayList;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import app.modal.feature.ToolbarEvent;

public abstract class SsoBaseRoute implements ToolbarEvent {
    @NotNull
    public static final SsoBaseRouteCompanion Companion = new SsoBaseRouteCompanion();

    @Override
    public final Map getExtraParams() {
        return null;
    }

    @Override
    public final ArrayList toQueryItems(boolean isHidden) {
        return ToolbarEvent.super.toQueryItems(false);
    }

    @Override
    public final boolean isDarkMode() {
        return false;
    }
}
