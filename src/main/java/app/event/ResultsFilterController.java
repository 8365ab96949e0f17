package app.event;

import java.util.ArrayList;
import java.util.List;

/**
 * Contract for the results filter state: it gives the items and active filters, applies one filter
 * and returns a copy with a new filter list.
 */
public interface ResultsFilterController {
    List getItems();

    Filter2 applyFilter(Filter filter);

    ResultsFilterController withFilters(ArrayList filters);

    List getFilters();
}
