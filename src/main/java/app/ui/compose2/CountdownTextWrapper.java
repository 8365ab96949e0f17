/*
 * Restart block that calls BadgeLayout.badgeText again with ten captured values, the composer it
 * receives and three flag ints.
 */
package app.ui.compose2;

import kotlin.Unit;

import app.functions.Function2;

import palette.ColorPalette;

import app.codec2.ClickCallback;

import runtime.Composer;
import runtime.ComposerKt;

public final class CountdownTextWrapper implements Function2 {
    public final ui.Modifier2 $style;
    /**
     * $maxLines is a boxed Integer, so a null can be captured and forwarded.
     */
    public final Integer $maxLines;
    public final String $text;
    public final float $alpha;
    public final ClickCallback $textAlign;
    public final ColorPalette $letterSpacing;
    public final boolean $countdownEnabled;
    public final ConstructorEntity $shape;
    public final long $fontFamily;
    public final long $fontSize;
    public final int $stableState;
    public final int $stableState8;
    public final int $stableState2;

    /**
     * Constructor parameters fill the fields in declaration order. The two longs, $fontFamily then
     * $fontSize, are matched only by position.
     */
    public CountdownTextWrapper(ui.Modifier2 modifier, Integer num, String str, float f, ClickCallback clickCallback, ColorPalette colorPalette, boolean z, ConstructorEntity entity, long j, long j2, int i, int i2, int i3) {
        this.$style = modifier;
        this.$maxLines = num;
        this.$text = str;
        this.$alpha = f;
        this.$textAlign = clickCallback;
        this.$letterSpacing = colorPalette;
        this.$countdownEnabled = z;
        this.$shape = entity;
        this.$fontFamily = j;
        this.$fontSize = j2;
        this.$stableState = i;
        this.$stableState8 = i2;
        this.$stableState2 = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        Composer composer = (Composer) obj;
        // $stableState gets the low bit before updateChangedFlags, $stableState8 goes through
        // updateChangedFlags unchanged, and $stableState2 is forwarded raw last, so the three ints
        // must stay in this order.
        int updateChangedFlags = ComposerKt.updateChangedFlags(this.$stableState | 1);
        int updateChangedFlags2 = ComposerKt.updateChangedFlags(this.$stableState8);
        long j = this.$fontSize;
        BadgeLayout.badgeText(this.$style, this.$maxLines, this.$text, this.$alpha, this.$textAlign, this.$letterSpacing, this.$countdownEnabled, this.$shape, this.$fontFamily, j, composer, updateChangedFlags, updateChangedFlags2, this.$stableState2);
        return Unit.INSTANCE;
    }
}
