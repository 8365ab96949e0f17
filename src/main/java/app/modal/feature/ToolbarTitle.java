/*
 * A ToolbarInfo variant wrapping a TextValue title, with equality and hashing delegated to that
 * title.
 */
package app.modal.feature;

import java.util.Map;

import app.placeholder.TextValue;
import kotlin.Pair;

public final class ToolbarTitle extends ToolbarInfo {
    public final TextValue title;

    public ToolbarTitle(final TextValue title) {
        this.title = title;
    }

    @Override
    public final Map analyticsMap() {
        // Adds toolbar_title, read through title.getValue(), next to the base toolbar_type entry.
        return kotlin.collections.MapsKt.plus(super.analyticsMap(), new Pair("toolbar_title", this.title.getValue()));
    }

    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof ToolbarTitle && this.title.equals(((ToolbarTitle)o).title));
    }

    @Override
    public final int hashCode() {
        return this.title.hashCode();
    }

    @Override
    public final String toString() {
        return "Primary(title=" + this.title + ")";
    }
}
