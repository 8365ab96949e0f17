/*
 * Static colors and text styles shared by these components, built once at class load.
 */
package app.ui.components;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.ui.text.TextStyle;
import composejava.ComposeJava;


public abstract class Defaults {
    public static final long ColorLight = ColorKt.Color(4280821800L);
    public static final long ColorWarning = ColorKt.Color(2149062680L);
    public static final long ColorError = ColorKt.Color(4293980400L);
    public static final long ColorGray = ColorKt.Color(4284308829L);
    public static final long ColorBlue = ColorKt.Color(4286611327L);
    public static final long ColorOrange = ColorKt.Color(4282400832L);
    /**
     * ColorDefault and ColorFallback copy ColorGray's value and must stay below it, since Java
     * initializes static fields in source order.
     */
    public static final long ColorDefault = ColorGray;
    public static final long ColorFallback = ColorDefault;
    /**
     * The three styles differ only in size and weight: Title is 16 sp with W600, Body 14 sp with
     * W400 and Label 14 sp with W500; the remaining arguments are identical.
     */
    public static final TextStyle TitleStyle = ComposeJava.TextStyle(
            0L, TextUnitKt.getSp(16), FontWeight.Companion.getW600(), null, null, 0L, 0, 0L, null, 16777209);
    public static final TextStyle BodyStyle = ComposeJava.TextStyle(
            0L, TextUnitKt.getSp(14), FontWeight.Companion.getW400(), null, null, 0L, 0, 0L, null, 16777209);
    public static final TextStyle LabelStyle = ComposeJava.TextStyle(
            0L, TextUnitKt.getSp(14), FontWeight.Companion.getW500(), null, null, 0L, 0, 0L, null, 16777209);
}
