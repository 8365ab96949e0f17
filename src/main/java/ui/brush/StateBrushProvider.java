/*
 * Computes a value from an l2_2 state each time invoke runs, with the branch fixed by kind: either
 * a screen color taken from the toolbar config, or a new s_2 built from SharedUtils.pickAdSize.
 */
package ui.brush;

import app.compose2.ComposeUtilsKt;
import app.modal.feature.ScreenConfig;
import app.modal.feature.ToolbarInfo;
import app.support.SharedUtils;

import kotlin.jvm.functions.Function0;

import p2.s_2;

import r1.l2_2;

import t9.k_2;

public final class StateBrushProvider implements Function0 {
    public final int kind;
    public final l2_2 state;

    public StateBrushProvider(l2_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Case 0 returns null unless the state holds a k_2 whose toolbar config is a
                // ScreenConfig, and even then the ScreenConfig color itself may be null.
                k_2 itemValue = (k_2) this.state.getValue();
                ToolbarInfo buildToolbarConfig = itemValue != null ? ComposeUtilsKt.buildToolbarConfig(itemValue) : null;
                ScreenConfig screenConfig = buildToolbarConfig instanceof ScreenConfig ? (ScreenConfig) buildToolbarConfig : null;
                return screenConfig != null ? screenConfig.color : null;
            case 1:
                // Cases 1 and 2 run the same code: a null state counts as not dark, so pickAdSize
                // gets false.
                boolean isDark = false;
                k_2 itemValue2 = (k_2) this.state.getValue();
                if (itemValue2 != null) {
                    isDark = ComposeUtilsKt.isDarkModeDestination(itemValue2);
                }
                return new s_2(SharedUtils.pickAdSize(isDark));
            case 2:
                boolean isDark2 = false;
                k_2 itemValue3 = (k_2) this.state.getValue();
                if (itemValue3 != null) {
                    isDark2 = ComposeUtilsKt.isDarkModeDestination(itemValue3);
                }
                return new s_2(SharedUtils.pickAdSize(isDark2));
            default:
                // Any other kind treats the state as holding a Boolean and passes it straight to
                // pickAdSize.
                return new s_2(SharedUtils.pickAdSize((Boolean) this.state.getValue()));
        }
    }
}
