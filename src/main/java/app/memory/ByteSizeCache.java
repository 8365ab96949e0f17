/*
 * Size-bounded cache of CachedResource values keyed by CacheKey. It measures each entry by the
 * resource's own getSize and hands evicted resources to the engine's recycler.
 */
package app.memory;

import app.cacheutil.SizeBoundCache;
import app.keys.CacheKey;
import app.resources.CachedResource;
import app.resources.ResourceEngine;

public final class ByteSizeCache extends SizeBoundCache {
    public ResourceEngine engine;

    public ByteSizeCache(long maxSize) {
        super(maxSize);
    }

    @Override
    public final int getSize(Object obj) {
        CachedResource resource = (CachedResource) obj;
        // A null entry is counted as size 1.
        if (resource == null) {
            return 1;
        }
        return resource.getSize();
    }

    @Override
    public final void onEntryEvicted(Object obj, Object obj2) {
        CacheKey key = (CacheKey) obj;
        CachedResource resource = (CachedResource) obj2;
        ResourceEngine engine = this.engine;
        // engine is set from outside after construction. Until it is set, and for a null resource,
        // eviction recycles nothing.
        if (engine != null && resource != null) {
            engine.recycler.recycle(resource, true);
        }
    }
}
