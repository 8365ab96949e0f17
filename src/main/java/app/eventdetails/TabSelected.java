/*
 * A UI event that carries one tab index. Two TabSelected events are equal exactly when their
 * indexes match, and the hash is the index's Integer hash, so index 3 hashes to 3.
 */
package app.eventdetails;

import app.common.Helpers;
import app.mvi.UiEvent;

public final class TabSelected extends NavigationItem implements UiEvent {
    public final int index;

    public TabSelected(int i) {
        this.index = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TabSelected)) {
            return false;
        }
        return this.index == ((TabSelected) obj).index;
    }

    public final int hashCode() {
        return Integer.hashCode(this.index);
    }

    public final String toString() {
        return Helpers.concatIntAndStrings(this.index, "TabSelected(index=", ")");
    }
}
