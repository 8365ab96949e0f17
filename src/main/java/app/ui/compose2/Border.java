/*
 * An immutable value that pairs a stroke width with a color packed in a long. Equality, hashing
 * and text output all use both fields, and the comparisons go to BorderConstants and ColorUtils
 * helpers.
 */
package app.ui.compose2;

import colors.ColorUtils;

import units.BorderConstants;

public final class Border {
    public final float strokeWidth;
    public final long color;

    /**
     * Takes the color first and the width second, the reverse of field order, so positional
     * callers must not swap them.
     */
    public Border(long color, float strokeWidth) {
        this.strokeWidth = strokeWidth;
        this.color = color;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Border)) {
            return false;
        }
        Border border = (Border) other;
        return BorderConstants.isEqual(strokeWidth, border.strokeWidth)
                && ColorUtils.isEqual(color, border.color);
    }

    @Override
    public final int hashCode() {
        int hash = Float.hashCode(strokeWidth);
        int seed = ColorUtils.HASH_SEED;
        // The hash is the color hash plus 31 times the width hash.
        return Long.hashCode(color) + hash * 31;
    }

    @Override
    public final String toString() {
        return kotlin.reflect.jvm.internal.impl.serialization.deserialization.a_2.k(
                "Border(strokeWidth=",
                BorderConstants.formatDp(strokeWidth),
                ", color=",
                ColorUtils.formatColor(color),
                ")");
    }
}
