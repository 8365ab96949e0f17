/*
 * Defines the default selection colors: a handle color from a fixed packed value, and a background
 * that is the same color at 40 percent alpha.
 */
package app.ui.gesture;

import app.graphics.ColorUtils;
import app.graphics.ShapeDefaults;

public abstract class DefaultSelectionColors {
    public static final SelectionColors defaultColors;

    static {
        long handleColor = ShapeDefaults.colorOf(4282550004L);
        defaultColors = new SelectionColors(handleColor, ColorUtils.withAlpha(handleColor, 0.4f));
    }
}
