/*
 * Immutable set of four packed color values for a button. Instances are compared field by field
 * with ColorUtils.areEqual and hashed from the same four fields.
 */
package app.ui.compose2;

import app.color.ColorUtils;
import animation.HashHelper;

public final class ButtonColors {
    public final long backgroundColor;
    public final long borderColor;
    public final long disabledBackgroundColor;
    public final long disabledContentColor;

    public ButtonColors(long backgroundColor, long borderColor, long disabledBackgroundColor, long disabledContentColor) {
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
        this.disabledBackgroundColor = disabledBackgroundColor;
        this.disabledContentColor = disabledContentColor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || !(other instanceof ButtonColors)) {
            return false;
        }
        ButtonColors buttonColors = (ButtonColors) other;
        long otherBackgroundColor = buttonColors.backgroundColor;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (!ColorUtils.areEqual(this.backgroundColor, otherBackgroundColor)) {
            return false;
        }
        if (!ColorUtils.areEqual(this.borderColor, buttonColors.borderColor)) {
            return false;
        }
        if (!ColorUtils.areEqual(this.disabledBackgroundColor, buttonColors.disabledBackgroundColor)) {
            return false;
        }
        if (!ColorUtils.areEqual(this.disabledContentColor, buttonColors.disabledContentColor)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashSeed = ColorUtils.hashSeed;
        // Chains the background, border and disabled background colors through HashHelper.combine,
        // passing 31 each time, then adds the disabled content color's hash; every field that
        // equals compares feeds into the result.
        int combined = HashHelper.combine(HashHelper.combine(Long.hashCode(this.backgroundColor) * 31, this.borderColor, 31), this.disabledBackgroundColor, 31);
        return Long.hashCode(this.disabledContentColor) + combined;
    }
}
