/*
 * Builds one Material 3 Typography at class load from nine TextStyle values. Each style gives a
 * color, font size, weight, font family, letter spacing and line height, plus a trailing int.
 */
package app.theme2;

import androidx.compose.material3.Typography;
import androidx.compose.ui.text.font.FontWeight;

import composejava.ComposeJava;

public abstract class TypographyDefaults {

    /**
     * Assigned only in the static block, so every reader gets the same object, and a style change
     * here affects all of them.
     */
    public static final Typography typography;

    static {
        // negated 0.04 spacing, used by the fifth style
        long spacing = ComposeJava.sp(0.04);
        // The negated value keeps the unit of the packed 0.04.
        long letterSpacing = ComposeJava.unaryMinus(spacing);
        // Styles are positional. For example, the first pairs an sp(38) size with an sp(38) line
        // height, and the fifth puts 20sp text on a 30sp line with the negated spacing. Three
        // styles pass 0L as color instead of a theme color, and the seventh derives its color from
        // ColorSurface through copy with 0.5f.
        typography = ComposeJava.Typography(
                ComposeJava.TextStyle(ThemeColors.ColorWhite, ComposeJava.sp(38), FontWeight.Companion.getBold(), null, FontFamilies.DisplayFont, 0, 0, ComposeJava.sp(38), null, 16646104),
                ComposeJava.TextStyle(ThemeColors.ColorWhite, ComposeJava.sp(18), FontWeight.Companion.getBold(), null, FontFamilies.DisplayFont, 0, 0, ComposeJava.sp(18), null, 16646104),
                ComposeJava.TextStyle(ThemeColors.ColorSurface, ComposeJava.sp(20), FontWeight.Companion.getMedium(), null, FontFamilies.TextFont, 0, 0, ComposeJava.sp(18), null, 16646104),
                ComposeJava.TextStyle(ThemeColors.ColorError, ComposeJava.sp(18), FontWeight.Companion.getBold(), null, FontFamilies.DisplayFont, 0, 0, ComposeJava.sp(15), null, 16646104),
                ComposeJava.TextStyle(ThemeColors.ColorBlack, ComposeJava.sp(20), FontWeight.Companion.getNormal(), null, FontFamilies.TextFont, letterSpacing, 0, ComposeJava.sp(30), null, 16645976),
                ComposeJava.TextStyle(0L, ComposeJava.sp(16), FontWeight.Companion.getNormal(), null, FontFamilies.TextFont, 0, 0, ComposeJava.sp(20), null, 16646105),
                ComposeJava.TextStyle(ComposeJava.copy(ThemeColors.ColorSurface, 0.5f), ComposeJava.sp(12), FontWeight.Companion.getNormal(), null, FontFamilies.TextFont, 0, 0, ComposeJava.sp(12), null, 16646104),
                ComposeJava.TextStyle(0L, ComposeJava.sp(14), FontWeight.Companion.getNormal(), null, FontFamilies.TextFont, 0, 0, ComposeJava.sp(22), null, 16646105),
                ComposeJava.TextStyle(0L, ComposeJava.sp(10), FontWeight.Companion.getNormal(), null, FontFamilies.TextFont, 0, 0, ComposeJava.sp(12), null, 16646105),
                8680);
    }

}
