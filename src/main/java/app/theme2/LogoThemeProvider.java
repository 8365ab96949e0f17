/*
 * Value type keyed only on darkTheme: equals and hashCode both read just that flag, so equal
 * instances always hash alike.
 */
package app.theme2;

import app.collections.StringFormatter;

public final class LogoThemeProvider {
    public final boolean darkTheme;

    public LogoThemeProvider(boolean darkTheme) {
        this.darkTheme = darkTheme;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof LogoThemeProvider other)) {
            return false;
        }

        // (!darkTheme) == other.darkTheme holds exactly when the flags differ. For example, true
        // against false gives false == false, so equals returns false.
        if (!darkTheme == other.darkTheme) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(darkTheme);
    }

    @Override
    public final String toString() {
        return StringFormatter.format("MotoGPLogoThemeProvider(isDarkTheme=", ")", darkTheme);
    }
}
