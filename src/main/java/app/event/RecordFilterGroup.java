/*
 * Filter group whose sub-filters are the classification, session group and session filters, in
 * that order, held in one shared instance.
 */
package app.event;

import app.util4.UtilityBase;
import java.util.List;

public final class RecordFilterGroup implements Filter {

    public static final RecordFilterGroup INSTANCE;

    public static final List FILTERS;

    static {
        RecordFilterGroup instance = new RecordFilterGroup();
        INSTANCE = instance;
        FILTERS = UtilityBase.listOfNonEmpty(new Filter[]{ClassificationFilterGroup.INSTANCE,
                SessionGroupFilter.INSTANCE, SessionFilter.INSTANCE});
    }

    @Override
    public final List getFilters() {
        return FILTERS;
    }
}
