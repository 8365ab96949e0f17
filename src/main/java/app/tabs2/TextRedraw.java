/*
 * Restart callback for TabsKt.TextTab. It captures the modifier, label string, selected state, the
 * two colors, both width floats, text style and click action of one call. Each invoke runs TextTab
 * again with these values and the composer supplied at restart.
 */
package app.tabs2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.functions.Function2;

import app.text.TextStyle;

import app.ui.Modifier2;

import app.runtime.Composer;
import app.runtime.ComposerKt;

public final class TextRedraw implements Function2 {
    public final Modifier2 onTabSelected;
    public final String animationController;
    public final boolean selected;
    public final long selectedColor;
    public final long unselectedColor;
    public final float itemMinWidth;
    public final float itemMaxWidth;
    public final TextStyle textStyle;
    public final Function0 onClick;
    /**
     * longAs holds the captured change flags; defaultFlags passes through unchanged.
     */
    public final int longAs;
    public final int defaultFlags;

    public TextRedraw(Modifier2 onTabSelected, String animationController, boolean selected, long selectedColor, long unselectedColor, float itemMinWidth, float itemMaxWidth, TextStyle textStyle, Function0 onClick, int longAs, int defaultFlags) {
        this.onTabSelected = onTabSelected;
        this.animationController = animationController;
        this.selected = selected;
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
        this.itemMinWidth = itemMinWidth;
        this.itemMaxWidth = itemMaxWidth;
        this.textStyle = textStyle;
        this.onClick = onClick;
        this.longAs = longAs;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object first) {
        Composer composer2 = (Composer) composer;
        // Bit 0 is set on longAs before updateChangedFlags. A captured 8 enters as 9, and the
        // result becomes TextTab's change argument.
        int result = ComposerKt.updateChangedFlags(this.longAs | 1);
        TabsKt.TextTab(this.onTabSelected, this.animationController, this.selected, this.selectedColor, this.unselectedColor, this.itemMinWidth, this.itemMaxWidth, this.textStyle, this.onClick, composer2, result, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
