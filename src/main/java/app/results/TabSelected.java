/*
 * Event that records a chosen tab index. As both a ScreenEvent and a UiEvent, it fits either
 * channel, and equality and hashing depend only on that index.
 */
package app.results;

import app.common.Helpers;
import app.mvi.UiEvent;

public final class TabSelected extends ScreenEvent implements UiEvent {
    public final int index;

    public TabSelected(int i) {
        this.index = i;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof TabSelected)) {
                return false;
            }
            if (this.index != ((TabSelected) obj).index) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        return Integer.hashCode(this.index);
    }

    public final String toString() {
        return Helpers.concatIntAndStrings(this.index, "TabSelected(index=", ")");
    }
}
