/*
 * Restart callback for ScrollableTabRow. It captures every argument of one call, the tab list,
 * selection, colors, enabled state and spacing function, together with that call's change and
 * default flags. Each invoke passes the captured values to ScrollableTabRow again with the
 * composer supplied at restart. The flag words are first passed through updateChangedFlags.
 */
package app.tabs2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.functions.Function2;

import ui.animation.AnimationController;

import app.ui.Modifier2;

import app.runtime.Composer;
import app.runtime.ComposerKt;

public final class ListRedraw implements Function2 {
    public final List tabs;
    public final int onTabSelected;
    public final AnimationController animationController;
    public final Modifier2 itemMinWidth;
    public final long itemMaxWidth;
    public final long backgroundColor;
    public final boolean enabled;
    public final long selectedColor;
    public final long unselectedColor;
    public final long indicatorColor;
    public final long dividerColor;
    public final Function1 itemSpacing;
    /**
     * changedFlags is the low flag word and changedFlagsHigh the high word for this long parameter
     * list. defaultFlags is passed on unchanged.
     */
    public final int changedFlags;
    public final int changedFlagsHigh;
    public final int defaultFlags;

    public ListRedraw(List tabs, int onTabSelected, AnimationController animationController, Modifier2 itemMinWidth, long itemMaxWidth, long backgroundColor, boolean enabled, long selectedColor, long unselectedColor, long indicatorColor, long dividerColor, Function1 itemSpacing, int changedFlags, int changedFlagsHigh, int defaultFlags) {
        this.tabs = tabs;
        this.onTabSelected = onTabSelected;
        this.animationController = animationController;
        this.itemMinWidth = itemMinWidth;
        this.itemMaxWidth = itemMaxWidth;
        this.backgroundColor = backgroundColor;
        this.enabled = enabled;
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
        this.indicatorColor = indicatorColor;
        this.dividerColor = dividerColor;
        this.itemSpacing = itemSpacing;
        this.changedFlags = changedFlags;
        this.changedFlagsHigh = changedFlagsHigh;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object first) {
        // The second argument is not read; only the composer is used.
        Composer composer2 = (Composer) composer;
        // Bit 0 is set on the low word before the update. A captured value of 4 enters
        // updateChangedFlags as 5.
        int result = ComposerKt.updateChangedFlags(this.changedFlags | 1);
        // The high word goes through updateChangedFlags with no bit added.
        int result2 = ComposerKt.updateChangedFlags(this.changedFlagsHigh);
        TabsKt.ScrollableTabRow(this.tabs, this.onTabSelected, this.animationController, this.itemMinWidth, this.itemMaxWidth, this.backgroundColor, this.enabled, this.selectedColor, this.unselectedColor, this.indicatorColor, this.dividerColor, this.itemSpacing, composer2, result, result2, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
