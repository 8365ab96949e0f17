package app.event;

import app.util4.UtilityBase;
import java.util.List;

public final class ClassificationFilterGroup implements Filter {

    public static final ClassificationFilterGroup INSTANCE;

    public static final List FILTERS;

    static {
        ClassificationFilterGroup instance = new ClassificationFilterGroup();
        INSTANCE = instance;
        // Lists every finer filter, from SessionGroupFilter down to SessionFilter; the listed
        // instances are read during class init.
        FILTERS = UtilityBase.listOfNonEmpty(new Filter[]{SessionGroupFilter.INSTANCE, SessionFilter.INSTANCE});
    }

    @Override
    public final List getFilters() {
        return FILTERS;
    }
}
