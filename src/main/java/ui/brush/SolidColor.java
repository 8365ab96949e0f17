package ui.brush;

import app.collections.StringFormatter;
import app.util.ParcelUtils;

import composejava.ComposeJava;

/**
 * equals compares through ComposeJava.colorEquals, while hashCode hashes the raw long. Keep the two consistent if
 * either one changes.
 */
public final class SolidColor extends ParcelUtils {
    public final long color;

    public SolidColor(long color) {
        this.color = color;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SolidColor) || !ComposeJava.colorEquals(this.color, ((SolidColor) obj).color)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash depends only on `color`.
        return Long.hashCode(this.color);
    }

    @Override
    public final String toString() {
        return StringFormatter.concat("SolidColor(color=", ComposeJava.colorToString(this.color), ")");
    }
}
