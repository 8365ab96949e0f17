package app.sso;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import app.modal.feature.ToolbarAnalytics;

import ye0.s_2;

public abstract class SsoRoute implements ToolbarAnalytics {
    @NotNull
    public static final SsoRouteCompanion Companion = new SsoRouteCompanion();

    @Override // app.modal.feature.ToolbarAnalytics
    public final boolean isDarkMode() {
        return false;
    }

    /**
     * Unlike isDarkMode, this is not final, so subclasses may supply their own parameters. The
     * default is s_2.a.
     */
    @Override // app.modal.feature.ToolbarAnalytics
    public Map getParams() {
        return s_2.a;
    }
}
