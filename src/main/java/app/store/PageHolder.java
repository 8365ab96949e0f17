/*
 * Read-only view of a page: its layout, its name and the store that backs it.
 */
package app.store;

import app.pagelayout.Layout;

public interface PageHolder {
    Layout layout();

    String name();

    PageStore store();
}
