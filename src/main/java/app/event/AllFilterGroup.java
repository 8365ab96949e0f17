/*
 * Acts as the top of the filter tree: a single instance whose sub-filters are the record,
 * classification, session group and session filters, in that order.
 */
package app.event;

import app.util4.UtilityBase;
import java.util.List;

public final class AllFilterGroup implements Filter {

    public static final AllFilterGroup INSTANCE;

    public static final List FILTERS;

    static {
        AllFilterGroup instance = new AllFilterGroup();
        INSTANCE = instance;
        FILTERS = UtilityBase.listOfNonEmpty(new Filter[]{RecordFilterGroup.INSTANCE,
                ClassificationFilterGroup.INSTANCE, SessionGroupFilter.INSTANCE, SessionFilter.INSTANCE});
    }

    @Override
    public final List getFilters() {
        return FILTERS;
    }
}
