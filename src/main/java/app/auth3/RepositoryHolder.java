/*
 * Wraps a single PreferencesStore in a final field that is set at construction.
 */
package app.auth3;

import app.preferences.PreferencesStore;

public final class RepositoryHolder {
    public final PreferencesStore repository;

    public RepositoryHolder(PreferencesStore repository) {
        this.repository = repository;
    }
}
