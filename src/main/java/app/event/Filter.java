/*
 * Node in the filter tree; getFilters returns the filters nested below it.
 */
package app.event;

import java.util.List;

public interface Filter {
    List getFilters();
}
