/*
 * Immutable wrapper around a long color: equality goes through s_2.d, the hash comes from
 * Long.hashCode of the raw value, and toString formats the color with s_2.j.
 */
package ui.brush;

import app.collections.StringFormatter;
import app.util.ParcelUtils;

import p2.s_2;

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
        if (!(obj instanceof SolidColor) || !s_2.d(this.color, ((SolidColor) obj).color)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int ignored = s_2.l;
        // The hash is taken over the raw 64 bits, so equal longs always share a hash.
        return Long.hashCode(this.color);
    }

    @Override
    public final String toString() {
        return StringFormatter.concat("SolidColor(color=", s_2.j(this.color), ")");
    }
}
