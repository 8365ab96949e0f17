package app.ui.gesture;

import composejava.ComposeJava;

/**
 * Pair of packed colors. Equality compares both through ComposeJava.colorEquals.
 */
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
        return ComposeJava.colorEquals(this.selectionHandleColor, selectionColors.selectionHandleColor) && ComposeJava.colorEquals(this.selectionBackgroundColor, selectionColors.selectionBackgroundColor);
    }

    @Override
    public final int hashCode() {
        // The handle hash is weighted by 31, then the background hash is added. Keep it in step
        // with the fields used by equals.
        return Long.hashCode(this.selectionBackgroundColor) + (Long.hashCode(this.selectionHandleColor) * 31);
    }

    @Override
    public final String toString() {
        // Produces SelectionColors(selectionHandleColor=…, selectionBackgroundColor=…).
        StringBuilder $this$append$iv = new StringBuilder("SelectionColors(selectionHandleColor=");
        $this$append$iv.append(ComposeJava.colorToString(this.selectionHandleColor)).append(", selectionBackgroundColor=");
        return $this$append$iv.append((Object) ComposeJava.colorToString(this.selectionBackgroundColor)).append(')').toString();
    }
}
