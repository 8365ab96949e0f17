package ui.brush;

import app.compose2.ComposeUtilsKt;
import app.modal.feature.ScreenConfig;
import app.modal.feature.ToolbarInfo;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;


import androidx.navigation.NavBackStackEntry;
import composejava.ComposeJava;


/**
 * Reads the state on every call, so a state change shows up the next time the color is read.
 */
public final class StateColorProvider implements Function0 {
    public final long defaultColor;
    public final MutableState state;

    public StateColorProvider(long defaultColor, MutableState state) {
        this.defaultColor = defaultColor;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        androidx.compose.ui.graphics.Color configColor;
        long resolvedColor;
        NavBackStackEntry itemValue = (NavBackStackEntry) this.state.getValue();
        ToolbarInfo buildToolbarConfig = itemValue != null ? ComposeUtilsKt.buildToolbarConfig(itemValue) : null;
        ScreenConfig screenConfig = buildToolbarConfig instanceof ScreenConfig ? (ScreenConfig) buildToolbarConfig : null;
        // Falls back to defaultColor when there is no state value, when the built config is not a
        // ScreenConfig, or when it carries no color.
        if (screenConfig == null || (configColor = screenConfig.color) == null) {
            resolvedColor = this.defaultColor;
        } else {
            resolvedColor = ComposeJava.valueOf(configColor);
        }
        // Always wraps the result in a new Color, so this never returns null.
        return ComposeJava.colorOf(resolvedColor);
    }
}
