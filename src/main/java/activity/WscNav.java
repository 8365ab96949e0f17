/*
 * Wraps one UrlAction and delegates equality, hashing and the text form to it, so two wrappers
 * match exactly when their actions are equal.
 */
package activity;

import app.consent2.FontUtils;
import app.deeplink.UrlAction;

public final class WscNav extends FontUtils {
    public final UrlAction resolve;

    /**
     * The action must not be null, because equals and hashCode call methods on it directly and
     * would throw a NullPointerException.
     */
    public WscNav(UrlAction resolve) {
        this.resolve = resolve;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof WscNav) {
                WscNav wscNav = (WscNav) other;
                if (this.resolve.equals(wscNav.resolve)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.resolve.hashCode();
    }

    @Override
    public final String toString() {
        return "WscNav(resolve=" + this.resolve + ")";
    }
}
