package ui.brush;

import app.compose2.ComposeUtilsKt;
import app.modal.feature.ScreenConfig;
import app.modal.feature.ToolbarInfo;
import app.support.SharedUtils;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.State;


import androidx.navigation.NavBackStackEntry;
import composejava.ComposeJava;

/**
 * `kind` selects how the state becomes a color. Kinds 1 and 2 run the same code, and kind 0 is the
 * only one that can return null.
 */
public final class StateBrushProvider implements Function0 {
    public final int kind;
    public final State state;

    public StateBrushProvider(State state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                NavBackStackEntry itemValue = (NavBackStackEntry) this.state.getValue();
                ToolbarInfo buildToolbarConfig = itemValue != null ? ComposeUtilsKt.buildToolbarConfig(itemValue) : null;
                ScreenConfig screenConfig = buildToolbarConfig instanceof ScreenConfig ? (ScreenConfig) buildToolbarConfig : null;
                // Returns null when there is no state value, the config is not a ScreenConfig, or
                // its color is null. Unlike StateColorProvider, it has no default.
                return screenConfig != null ? screenConfig.color : null;
            case 1:
                // A missing state value counts as not dark.
                boolean isDark = false;
                NavBackStackEntry itemValue2 = (NavBackStackEntry) this.state.getValue();
                if (itemValue2 != null) {
                    isDark = ComposeUtilsKt.isDarkModeDestination(itemValue2);
                }
                return ComposeJava.colorOf(SharedUtils.pickAdSize(isDark));
            case 2:
                boolean isDark2 = false;
                NavBackStackEntry itemValue3 = (NavBackStackEntry) this.state.getValue();
                if (itemValue3 != null) {
                    isDark2 = ComposeUtilsKt.isDarkModeDestination(itemValue3);
                }
                return ComposeJava.colorOf(SharedUtils.pickAdSize(isDark2));
            default:
                // The default kind casts the state value straight to Boolean, so the state must
                // not hold a NavBackStackEntry here or the cast throws.
                return ComposeJava.colorOf(SharedUtils.pickAdSize((Boolean) this.state.getValue()));
        }
    }
}
