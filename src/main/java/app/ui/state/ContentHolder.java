package app.ui.state;

import app.preferences.PreferencesStore;

/**
 * Holds one store reference, fixed at construction because the field is final.
 */
public final class ContentHolder {
    public final PreferencesStore state;
    public ContentHolder(PreferencesStore state) {
        this.state = state;
    }
}
