package app.navigation;

import app.modal.feature.ToolbarAnalytics;
import app.modal.feature.ToolbarInfo;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import ye0.s_2;

public abstract class BaseQuery implements ToolbarAnalytics {
    @NotNull
    public static final BaseQueryCompanion Companion = new BaseQueryCompanion();

    /**
     * Defaults are no toolbar info and params from s_2.a. Subclasses may override these two.
     */
    @Override // app.modal.feature.ToolbarAnalytics
    public ToolbarInfo getInfo() {
        return null;
    }

    @Override // app.modal.feature.ToolbarAnalytics
    public final boolean isEnabled() {
        return false;
    }

    @Override // app.modal.feature.ToolbarAnalytics
    public Map getParams() {
        return s_2.a;
    }
}
