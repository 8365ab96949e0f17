package app.theme2;

import app.codec2.ClickCallback;
import app.coroutine3.ColorScheme;
import app.fonts.CountWrapper;
import app.graphics.ColorUtils;
import app.interop.CommonUtils;
import app.units.TimeValue;

/**
 * Holds a single shared typography set, built once when the class is first initialised.
 */
public abstract class TypographyDefaults {

    public static final ColorScheme typography;

    static {
        // negated 0.04 spacing, used by the fifth style
        long spacing = CommonUtils.packDoubleValue(0.04);
        CommonUtils.checkPacked(spacing);
        // The mask keeps only bits 32 to 39 of the packed 0.04 and pairs them with the negated
        // float. The fifth style therefore gets -0.04 with the same upper bits.
        long letterSpacing = CommonUtils.pack(0xff00000000L & spacing, -TimeValue.floatValue(spacing));
        // Arguments are positional: nine styles, then 8680. Only the fifth style passes a letter
        // spacing. Styles with a 0L colour end in 16646105.
        typography = new ColorScheme(
                new ClickCallback(ThemeColors.ColorWhite, CommonUtils.packIntValue(38), CountWrapper.DISPLAY, null, FontFamilies.DisplayFont, 0, 0, CommonUtils.packIntValue(38), null, 16646104),
                new ClickCallback(ThemeColors.ColorWhite, CommonUtils.packIntValue(18), CountWrapper.DISPLAY, null, FontFamilies.DisplayFont, 0, 0, CommonUtils.packIntValue(18), null, 16646104),
                new ClickCallback(ThemeColors.ColorSurface, CommonUtils.packIntValue(20), CountWrapper.SUBTITLE, null, FontFamilies.TextFont, 0, 0, CommonUtils.packIntValue(18), null, 16646104),
                new ClickCallback(ThemeColors.ColorError, CommonUtils.packIntValue(18), CountWrapper.DISPLAY, null, FontFamilies.DisplayFont, 0, 0, CommonUtils.packIntValue(15), null, 16646104),
                new ClickCallback(ThemeColors.ColorBlack, CommonUtils.packIntValue(20), CountWrapper.BODY, null, FontFamilies.TextFont, letterSpacing, 0, CommonUtils.packIntValue(30), null, 16645976),
                new ClickCallback(0L, CommonUtils.packIntValue(16), CountWrapper.BODY, null, FontFamilies.TextFont, 0, 0, CommonUtils.packIntValue(20), null, 16646105),
                new ClickCallback(ColorUtils.withAlpha(ThemeColors.ColorSurface, 0.5f), CommonUtils.packIntValue(12), CountWrapper.BODY, null, FontFamilies.TextFont, 0, 0, CommonUtils.packIntValue(12), null, 16646104),
                new ClickCallback(0L, CommonUtils.packIntValue(14), CountWrapper.CAPTION, null, FontFamilies.TextFont, 0, 0, CommonUtils.packIntValue(22), null, 16646105),
                new ClickCallback(0L, CommonUtils.packIntValue(10), CountWrapper.CAPTION, null, FontFamilies.TextFont, 0, 0, CommonUtils.packIntValue(12), null, 16646105),
                8680);
    }

}
