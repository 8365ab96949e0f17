/*
 * Restart block that calls CountdownRings.CountdownRing again with twenty-two captured values,
 * including the text and click callback, followed by the composer and four flag ints.
 */
package app.ui.compose2;

import kotlin.Unit;

import app.codec2.ClickCallback;

import cache.CacheStore;

import app.functions.Function2;

import rings.CountdownRings;

import runtime.Composer;
import runtime.ComposerKt;

import ui.Modifier2;

public final class CountdownRingLambda implements Function2 {
    public final Modifier2 $modifier;
    public final String $text;
    public final boolean $enabled;
    public final long $color;
    public final boolean $selected;
    public final boolean $active;
    public final boolean $expanded;
    public final RingStyle $ringStyle;
    public final RingStyle $trackStyle;
    public final long $startColor;
    public final long $endColor;
    /**
     * $clickCallback sits between the long colors and the floats, both in the constructor and in
     * the call.
     */
    public final ClickCallback $clickCallback;
    public final float $left;
    public final float $right;
    public final float $value;
    public final float $sweepAngle;
    public final float $minValue;
    public final float $maxValue;
    public final float $startAngle;
    public final float $height;
    public final float $strokeWidth;
    public final CacheStore $cacheStore;
    public final int $stableState;
    public final int $stableState2;
    public final int $stableState8;
    public final int $stableState9;

    /**
     * Parameters fill the fields in declaration order. Nine floats, three longs, four booleans and
     * two RingStyle values are told apart only by position, so swapping two of them compiles
     * without error.
     */
    public CountdownRingLambda(Modifier2 modifier, String str, boolean z, long j, boolean z2, boolean z3, boolean z4, RingStyle ringStyle, RingStyle trackStyle, long j2, long j3, ClickCallback clickCallback, float f, float f2, float f3, float f4, float f5, float f6, float f7, float f8, float f9, CacheStore cacheStore, int i, int i2, int i3, int i4) {
        this.$modifier = modifier;
        this.$text = str;
        this.$enabled = z;
        this.$color = j;
        this.$selected = z2;
        this.$active = z3;
        this.$expanded = z4;
        this.$ringStyle = ringStyle;
        this.$trackStyle = trackStyle;
        this.$startColor = j2;
        this.$endColor = j3;
        this.$clickCallback = clickCallback;
        this.$left = f;
        this.$right = f2;
        this.$value = f3;
        this.$sweepAngle = f4;
        this.$minValue = f5;
        this.$maxValue = f6;
        this.$startAngle = f7;
        this.$height = f8;
        this.$strokeWidth = f9;
        this.$cacheStore = cacheStore;
        this.$stableState = i;
        this.$stableState2 = i2;
        this.$stableState8 = i3;
        this.$stableState9 = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        Composer composer = (Composer) obj;
        // Of the four ints, only $stableState has the low bit ORed in. $stableState2 and
        // $stableState8 go through updateChangedFlags unchanged, and $stableState9 is passed raw,
        // in the order CountdownRing receives them.
        int updateChangedFlags = ComposerKt.updateChangedFlags(this.$stableState | 1);
        int updateChangedFlags2 = ComposerKt.updateChangedFlags(this.$stableState2);
        int updateChangedFlags3 = ComposerKt.updateChangedFlags(this.$stableState8);
        // $cacheStore is the last captured value, placed directly before the composer.
        CountdownRings.CountdownRing(this.$modifier, this.$text, this.$enabled, this.$color, this.$selected, this.$active, this.$expanded, this.$ringStyle, this.$trackStyle, this.$startColor, this.$endColor, this.$clickCallback, this.$left, this.$right, this.$value, this.$sweepAngle, this.$minValue, this.$maxValue, this.$startAngle, this.$height, this.$strokeWidth, this.$cacheStore, composer, updateChangedFlags, updateChangedFlags2, updateChangedFlags3, this.$stableState9);
        return Unit.INSTANCE;
    }
}
