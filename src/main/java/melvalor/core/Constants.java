/*
 * Shared constants: a UTF-8 charset and an English/US locale with the POSIX variant.
 */
package melvalor.core;

import java.nio.charset.Charset;
import java.util.Locale;

public abstract class Constants {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public static final Locale EN_US_POSIX = new Locale("en", "US", "POSIX");
}
