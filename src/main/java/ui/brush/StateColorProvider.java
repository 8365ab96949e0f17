/*
 * Resolves a color on each invoke from the toolbar config of the v0_2 state's value, falls back to
 * defaultColor when none applies, and returns the result wrapped in a new s_2.
 */
package ui.brush;

import app.compose2.ComposeUtilsKt;
import app.modal.feature.ScreenConfig;
import app.modal.feature.ToolbarInfo;

import kotlin.jvm.functions.Function0;

import p2.s_2;

import r1.v0_2;

import t9.k_2;

public final class StateColorProvider implements Function0 {
    public final long defaultColor;
    public final v0_2 state;

    public StateColorProvider(long defaultColor, v0_2 state) {
        this.defaultColor = defaultColor;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        s_2 configColor;
        long resolvedColor;
        k_2 itemValue = (k_2) this.state.getValue();
        ToolbarInfo buildToolbarConfig = itemValue != null ? ComposeUtilsKt.buildToolbarConfig(itemValue) : null;
        ScreenConfig screenConfig = buildToolbarConfig instanceof ScreenConfig ? (ScreenConfig) buildToolbarConfig : null;
        // Uses defaultColor when the state is null, when its config is not a ScreenConfig, or when
        // that config has no color; only a set ScreenConfig color replaces it, read through
        // configColor.a.
        if (screenConfig == null || (configColor = screenConfig.color) == null) {
            resolvedColor = this.defaultColor;
        } else {
            resolvedColor = configColor.a;
        }
        return new s_2(resolvedColor);
    }
}
