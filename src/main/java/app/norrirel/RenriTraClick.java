/*
 * Action and UI event recording whether a click came from a banner. Equality, hashing and text all
 * follow that one flag, so any two clicks with the same flag are equal.
 */
package app.norrirel;

import app.mvi.UiEvent;

public final class RenriTraClick extends SelriTiaAction implements UiEvent {
    public final boolean fromBanner;

    public RenriTraClick(boolean fromBanner) {
        this.fromBanner = fromBanner;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RenriTraClick) {
                RenriTraClick otherClick = (RenriTraClick) other;
                if (this.fromBanner == otherClick.fromBanner) {
                    return true;
                }
            }
            // A null or an object of another type also lands here, and it never counts as equal.
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Boolean.hashCode(this.fromBanner);
    }

    public String toString() {
        return "RenriTraClick(fromBanner=" + this.fromBanner + ")";
    }
}
