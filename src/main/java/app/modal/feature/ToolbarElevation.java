/*
 * A ToolbarInfo variant holding two booleans, showElevation and isDarkStatusBar. Equality is by
 * value over both, and its analytics map extends the base toolbar_type entry.
 */
package app.modal.feature;

import java.util.Map;

import kotlin.Pair;

public final class ToolbarElevation extends ToolbarInfo {
    public final boolean showElevation;
    public final boolean isDarkStatusBar;

    public ToolbarElevation(final boolean showElevation, final boolean isDarkStatusBar) {
        this.showElevation = showElevation;
        this.isDarkStatusBar = isDarkStatusBar;
    }

    @Override
    public final Map analyticsMap() {
        // Starts from the base map, then adds toolbar_show_elevation and toolbar_dark_mode as
        // boxed booleans. For example, (true, false) yields toolbar_type,
        // toolbar_show_elevation=true and toolbar_dark_mode=false.
        return kotlin.collections.MapsKt.plus(kotlin.collections.MapsKt.plus(super.analyticsMap(), new Pair("toolbar_show_elevation", (Object)this.showElevation)), new Pair("toolbar_dark_mode", (Object)this.isDarkStatusBar));
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ToolbarElevation)) {
            return false;
        }
        final ToolbarElevation toolbarElevation = (ToolbarElevation)o;
        return this.showElevation == toolbarElevation.showElevation && this.isDarkStatusBar == toolbarElevation.isDarkStatusBar;
    }

    @Override
    public final int hashCode() {
        // Computes the hash of showElevation times 31 plus the hash of isDarkStatusBar. This
        // agrees with equals, which compares the same two fields.
        return Boolean.hashCode(this.isDarkStatusBar) + Boolean.hashCode(this.showElevation) * 31;
    }

    @Override
    public final String toString() {
        return "Primary(showElevation=" + this.showElevation + ", isDarkStatusBar=" + this.isDarkStatusBar + ")";
    }
}
