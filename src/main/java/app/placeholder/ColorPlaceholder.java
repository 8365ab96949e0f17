/*
 * A placeholder value holding one color packed in a long. Equality goes through
 * ColorUtils.colorsEqual, hashing through Long.hashCode and text through ColorUtils.formatColor.
 */
package app.placeholder;

import app.collections.StringFormatter;
import app.graphics.ColorUtils;
import app.interop.CommonUtils;

/**
 * Color placeholder
 *
 * @property color placeholder color
 */
public final class ColorPlaceholder extends CommonUtils {
    public final long color;

    /**
     * Create an ColorPlaceholder object
     *
     * @param color color to display
     */
    public ColorPlaceholder (long color) {
        this.color = color;
    }

    @Override
    public final boolean equals (Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ColorPlaceholder)) {
            return false;
        } else {
            ColorPlaceholder that = (ColorPlaceholder) other;
            // Two placeholders are equal only when ColorUtils.colorsEqual reports their colors
            // equal; no other field is compared.
            return !ColorUtils.colorsEqual(this.color, that.color) ? false : true;
        }
    }

    @Override
    public final int hashCode () {
        int stableFlags = ColorUtils.stableFlags;
        return Long.hashCode(this.color);
    }

    @Override
    public final String toString () {
        // Yields text of the form ColorPlaceholder(color=…), with the color part taken from
        // ColorUtils.formatColor.
        return StringFormatter.concat("ColorPlaceholder(color=", ColorUtils.formatColor(this.color), ")");
    }
}
