/*
 * Value type pairing a handle color and a background color, both stored as packed longs.
 */
package app.ui.gesture;

import app.graphics.ColorUtils;

public final class SelectionColors {
    public final long selectionHandleColor;
    public final long selectionBackgroundColor;

    public SelectionColors(long selectionHandleColor, long selectionBackgroundColor) {
        this.selectionHandleColor = selectionHandleColor;
        this.selectionBackgroundColor = selectionBackgroundColor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectionColors)) {
            return false;
        }
        SelectionColors selectionColors = (SelectionColors) other;
        // Each color is compared through ColorUtils.colorEquals rather than with ==.
        return ColorUtils.colorEquals(this.selectionHandleColor, selectionColors.selectionHandleColor) && ColorUtils.colorEquals(this.selectionBackgroundColor, selectionColors.selectionBackgroundColor);
    }

    @Override
    public final int hashCode() {
        int hashBase = ColorUtils.HASH_BASE;
        // The handle hash is weighted by 31, so swapping the two colors usually changes the
        // result.
        return Long.hashCode(this.selectionBackgroundColor) + (Long.hashCode(this.selectionHandleColor) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder $this$append$iv = new StringBuilder("SelectionColors(selectionHandleColor=");
        // The helper receives the handle color, the separator and the builder; the background
        // color and the closing parenthesis are appended afterwards.
        com.lansano.otpublishers.headless.Internal.Helper.g_2.u(this.selectionHandleColor, ", selectionBackgroundColor=", $this$append$iv);
        return $this$append$iv.append((Object) ColorUtils.colorToString(this.selectionBackgroundColor)).append(')').toString();
    }
}
