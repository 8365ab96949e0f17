/*
 * Main screen action carrying whether dark mode is forced on, with value equality and hashing
 * based on that single flag.
 */
package app.settings;

import app.collections.StringFormatter;

import com.fennovex.officialmotogp.main.screen.MainAction;

public final class SetForcedDarkModeAction implements MainAction {
    public final boolean darkModeOn;

    public SetForcedDarkModeAction(boolean darkModeOn) {
        this.darkModeOn = darkModeOn;
    }

    @Override
    public final boolean equals(Object other) {
        // Two actions with the same flag are equal and hash alike, so new
        // SetForcedDarkModeAction(true) equals another made with true and differs from one made
        // with false.
        return other == this || ((other instanceof SetForcedDarkModeAction && this.darkModeOn == ((SetForcedDarkModeAction) other).darkModeOn));
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.darkModeOn);
    }

    @Override
    public final String toString() {
        return StringFormatter.format("SetForcedDarkMode(darkModeOn=", ")", this.darkModeOn);
    }
}
