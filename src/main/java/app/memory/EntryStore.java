/*
 * Storage for entries keyed by CacheKey. writeEntry takes an EntryWriter, and getFile returns the
 * File for a key.
 */
package app.memory;

import app.keys.CacheKey;
import app.writers.EntryWriter;

import java.io.File;

public interface EntryStore {
    File getFile(CacheKey key);

    void writeEntry(CacheKey key, EntryWriter writer);
}
