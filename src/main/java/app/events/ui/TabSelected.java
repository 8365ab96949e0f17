/*
 * Action carrying the index of the selected tab. Equality, hash and text depend only on that
 * index, so two TabSelected(2) values are equal.
 */
package app.events.ui;

import app.common.Helpers;
import app.mvi.UiEvent;

public final class TabSelected extends BaseDialogAction implements UiEvent {
    public final int index;

    public TabSelected(int index) {
        super();
        this.index = index;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TabSelected)) return false;
        if (this.index != ((TabSelected) other).index) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so index 3 hashes to 3.
        return Integer.hashCode(this.index);
    }

    @Override
    public final String toString() {
        return Helpers.concatIntAndStrings(this.index, "TabSelected(index=", ")");
    }
}
