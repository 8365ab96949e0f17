/*
 * Leaf of the filter tree: a single instance with no sub-filters, shown as "Session".
 */
package app.event;

import java.util.List;
import app.lists.EmptyList;

public final class SessionFilter implements Filter {

    public static final SessionFilter INSTANCE;

    static {
        final SessionFilter sessionFilter = new SessionFilter();
        INSTANCE = sessionFilter;
    }

    @Override
    public final List getFilters() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final boolean equals(Object other) {
        // Any two SessionFilter objects are equal. The fixed hash below keeps hashing consistent
        // with that.
        if (this != other) {
            if (!(other instanceof SessionFilter)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1434807066;
    }

    @Override
    public final String toString() {
        return "Session";
    }
}
