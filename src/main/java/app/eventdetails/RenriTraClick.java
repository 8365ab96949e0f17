/*
 * A UI event with no fields. Every instance equals every other, hashes to Boolean.hashCode(false),
 * which is 1237, and prints with fromBanner=false.
 */
package app.eventdetails;

import app.mvi.UiEvent;

public final class RenriTraClick extends NavigationAction implements UiEvent {

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RenriTraClick)) {
            return false;
        }
        return true;
    }


    public final int hashCode() {
        return Boolean.hashCode(false);
    }


    public final String toString() {
        return "RenriTraClick(fromBanner=false)";
    }
}
