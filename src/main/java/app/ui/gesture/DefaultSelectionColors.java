package app.ui.gesture;

import composejava.ComposeJava;
import androidx.compose.ui.graphics.ColorKt;

public abstract class DefaultSelectionColors {
    public static final SelectionColors defaultColors;

    static {
        long handleColor = ColorKt.Color(4282550004L);
        // The background is the handle color at 40% alpha.
        defaultColors = new SelectionColors(handleColor, ComposeJava.copy(handleColor, 0.4f));
    }
}
