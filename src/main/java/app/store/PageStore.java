/*
 * Key-value store for a page that can be cleared, read whole and bulk-filled.
 */
package app.store;

import java.util.Map;

public interface PageStore {
    void clear();

    Map entries();

    void putEntries(Map map);
}
