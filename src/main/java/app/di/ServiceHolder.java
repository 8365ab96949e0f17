package app.di;

import androidx.datastore.core.DataStore;

/**
 * Holds a single DataStore reference with no null check.
 */
public final class ServiceHolder {
    
    public final DataStore service;
    
    public ServiceHolder(DataStore service) {
        this.service = service;
    }
}
