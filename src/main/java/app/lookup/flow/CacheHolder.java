package app.lookup.flow;

import androidx.datastore.core.DataStore;

/**
 * Wraps one DataStore reference; the field cannot change after construction.
 */
public final class CacheHolder {
   public final DataStore cache;

   public CacheHolder(DataStore cache) {
      this.cache = cache;
   }
}
