/*
 * Value holder for a single icon resource id, whose equality, hash and string form are all based
 * on that int.
 */
package app.ui.compose2;

import app.coroutines.CoroutineContextHelper;

import app.common.Helpers;

public final class IconOnlyItem extends CoroutineContextHelper {
    public final int icon;

    public IconOnlyItem(int icon) {
        this.icon = icon;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return other instanceof IconOnlyItem && this.icon == ((IconOnlyItem) other).icon;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.icon);
    }

    @Override
    public final String toString() {
        return Helpers.concatIntAndStrings(this.icon, "Icon(icon=", ")");
    }

    /**
     * Boxes the stored int, so the result is never null.
     */
    @Override
    public final Integer getIcon() {
        return this.icon;
    }
}
