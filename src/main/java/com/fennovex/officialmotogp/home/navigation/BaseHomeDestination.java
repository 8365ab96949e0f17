package com.fennovex.officialmotogp.home.navigation;

import app.modal.feature.ToolbarAnalytics;
import app.modal.feature.ToolbarInfo;

import navigation.CardStyle;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import ye0.s_2;

/**
 * Defaults for every home destination: light mode, null toolbar info, and shared params.
 */
public abstract class BaseHomeDestination implements ToolbarAnalytics {
    @NotNull
    public static final CardStyle.Companion Companion;

    static {
        Companion = new CardStyle.Companion();
    }

    @Override
    public boolean isDarkMode() {
        return false;
    }

    /**
     * Returns null unless a subclass overrides it, so callers must handle null.
     */
    @Override
    public ToolbarInfo getInfo() {
        return null;
    }

    @Override
    public Map getParams() {
        return s_2.a;
    }
}
