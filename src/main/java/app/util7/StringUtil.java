/*
 * Provides string helpers: parsing #RRGGBB or #RRGGBBAA into an Android color int, testing for
 * non-empty text, and trimming with a log line when whitespace was removed.
 */
package app.util7;

import android.graphics.Color;

import java.util.regex.Pattern;

import logging.Logger;

public abstract class StringUtil {
    public static final int UNSET;

    static {
        UNSET = 0;
        Pattern.compile("[^a-zA-Z0-9]");
    }

    public static Integer parseColor(String color) {
        // Only # followed by 6 or 8 characters is accepted; color must not be null, because
        // startsWith is called on it.
        if (color.startsWith("#") && (color.length() == 7 || color.length() == 9)) {
            try {
                // With 9 characters, the last two digits move to the front, so #11223344 is parsed
                // as #44112233.
                if (color.length() == 9) {
                    // #RRGGBBAA -> #AARRGGBB
                    color = "#" + color.substring(7, 9) + color.substring(1, 7);
                }
                return Color.parseColor(color);
            } catch (Exception e) {
                Logger.log(2000, "Color", null, "Unable to parse color: ", color);
                return null;
            }
        }
        Logger.log(2000, "Color", null, "Not supported: ", color);
        return null;
    }

    public static boolean isNotEmpty(CharSequence isNotEmpty) {
        if (isNotEmpty != null && isNotEmpty.length() > 0) {
            return true;
        }
        return false;
    }

    /**
     * str is only the name used in the log line. str2 is the value that gets trimmed, and a null
     * str2 returns null.
     */
    public static String trimmed(String str, String str2) {
        if (str2 == null) {
            return null;
        }
        String trimmed = str2.trim();
        if (str2.length() != trimmed.length()) {
            Logger.log(3000, "StringUtil", null, "Trimmed white space around ", str);
        }
        return trimmed;
    }
}
