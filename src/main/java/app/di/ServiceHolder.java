package app.di;

import app.preferences.PreferencesStore;

/**
 * Holds a single PreferencesStore reference with no null check.
 */
public final class ServiceHolder {
    
    public final PreferencesStore service;
    
    public ServiceHolder(PreferencesStore service) {
        this.service = service;
    }
}
