package app.lookup.flow;

import app.preferences.PreferencesStore;

/**
 * Wraps one PreferencesStore reference; the field cannot change after construction.
 */
public final class CacheHolder {
   public final PreferencesStore cache;

   public CacheHolder(PreferencesStore cache) {
      this.cache = cache;
   }
}
