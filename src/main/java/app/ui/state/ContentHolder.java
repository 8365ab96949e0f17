/*
 * Wraps a single DataStore reference, fixed at construction and publicly readable.
 */
package app.ui.state;

import androidx.datastore.core.DataStore;

public final class ContentHolder {
    public final DataStore state;
    public ContentHolder(DataStore state) {
        this.state = state;
    }
}
