/*
 * Holds a shared default TypeDescriptor built entirely from Object.class, plus per-instance state
 * made of a CacheHolder and an AtomicReference.
 */
package app.typebinding;

import app.codec.BufferConverter;
import app.collections.CacheHolder;
import app.descriptors.ClassDescriptor;
import app.descriptors.TypeDescriptor;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class ReflectionCache {
    public static final TypeDescriptor DEFAULT_TYPE = new TypeDescriptor(Object.class, Object.class, Object.class, Collections.singletonList(new ClassDescriptor(Object.class, Object.class, Object.class, Collections.emptyList(), new BufferConverter(0), null)), null);
    public final CacheHolder cache = new CacheHolder(0);
    /**
     * Starts out holding null; AtomicReference lets threads read and replace the value without
     * locking.
     */
    public final AtomicReference cachedValue = new AtomicReference<>();
}
