/*
 * Filter group whose only sub-filter is SessionFilter.INSTANCE, held in one shared instance.
 */
package app.event;

import app.util4.UtilityBase;
import java.util.List;

public final class SessionGroupFilter implements Filter {

    public static final SessionGroupFilter INSTANCE;

    public static final List FILTERS;

    static {
        SessionGroupFilter instance = new SessionGroupFilter();
        INSTANCE = instance;
        FILTERS = UtilityBase.singletonListOf(SessionFilter.INSTANCE);
    }

    @Override
    public final List getFilters() {
        return FILTERS;
    }
}
