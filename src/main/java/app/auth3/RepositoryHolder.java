package app.auth3;

import androidx.datastore.core.DataStore;

/**
 * Holds one preferences store. It is set once and stored without checks.
 */
public final class RepositoryHolder {
    public final DataStore repository;

    public RepositoryHolder(DataStore repository) {
        this.repository = repository;
    }
}
