package app.lists;

import java.util.ArrayList;
import java.util.Collection;

/**
 * List helper of the app's screen routes: a route's path is its parent section's path with its own
 * segment added at the end.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** A new list holding the elements of list, then element. */
    public static ArrayList plusElement(Collection list, Object element) {
        ArrayList result = new ArrayList(list.size() + 1);
        result.addAll(list);
        result.add(element);
        return result;
    }
}
