/*
 * Restart block that calls CountdownRings.CountdownIndicator again with twenty-one captured
 * values, followed by the composer and three flag ints, and returns Unit.
 */
package app.ui.compose2;

import kotlin.Unit;

import app.functions.Function2;

import app.functions.Function3;

import rings.CountdownRings;

import runtime.Composer;
import runtime.ComposerKt;

public final class CountdownIndicatorLambda implements Function2 {
    public final ui.Modifier2 $modifier;
    public final boolean $visible;
    public final long $color;
    public final boolean $selected;
    public final boolean $active;
    public final boolean $expanded;
    /**
     * There are two RingStyle fields here, and further down three long colors and nine floats.
     * Same-typed values are matched only by position, so reordering them here or in the
     * constructor compiles but passes the wrong values.
     */
    public final RingStyle $ringStyle;
    public final RingStyle $trackStyle;
    public final long $startColor;
    public final long $endColor;
    public final float $left;
    public final float $right;
    public final float $value;
    public final float $sweepAngle;
    public final float $minValue;
    public final float $maxValue;
    public final float $startAngle;
    public final float $height;
    public final float $strokeWidth;
    public final Function3 $content;
    /**
     * The CacheStore goes after the Function3 content and directly before the composer in the
     * call.
     */
    public final cache.CacheStore $stableState5;
    public final int $stableState4;
    public final int $stableState6;
    public final int $stableState7;

    public CountdownIndicatorLambda(ui.Modifier2 modifier, boolean z, long j, boolean z2, boolean z3, boolean z4, RingStyle ringStyle, RingStyle trackStyle, long j2, long j3, float f, float f2, float f3, float f4, float f5, float f6, float f7, float f8, float f9, Function3 function3, cache.CacheStore cacheStore, int i, int i2, int i3) {
        this.$modifier = modifier;
        this.$visible = z;
        this.$color = j;
        this.$selected = z2;
        this.$active = z3;
        this.$expanded = z4;
        this.$ringStyle = ringStyle;
        this.$trackStyle = trackStyle;
        this.$startColor = j2;
        this.$endColor = j3;
        this.$left = f;
        this.$right = f2;
        this.$value = f3;
        this.$sweepAngle = f4;
        this.$minValue = f5;
        this.$maxValue = f6;
        this.$startAngle = f7;
        this.$height = f8;
        this.$strokeWidth = f9;
        this.$content = function3;
        this.$stableState5 = cacheStore;
        this.$stableState4 = i;
        this.$stableState6 = i2;
        this.$stableState7 = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        Composer composer = (Composer) obj;
        // The three ints are handled differently. $stableState4 gets its low bit set before
        // updateChangedFlags, $stableState6 goes through updateChangedFlags as is, and
        // $stableState7 is forwarded raw as the last argument.
        int updateChangedFlags = ComposerKt.updateChangedFlags(this.$stableState4 | 1);
        int updateChangedFlags2 = ComposerKt.updateChangedFlags(this.$stableState6);
        CountdownRings.CountdownIndicator(this.$modifier, this.$visible, this.$color, this.$selected, this.$active, this.$expanded, this.$ringStyle, this.$trackStyle, this.$startColor, this.$endColor, this.$left, this.$right, this.$value, this.$sweepAngle, this.$minValue, this.$maxValue, this.$startAngle, this.$height, this.$strokeWidth, this.$content, this.$stableState5, composer, updateChangedFlags, updateChangedFlags2, this.$stableState7);
        return Unit.INSTANCE;
    }
}
