/*
 * Abstract base for collection kinds, each of which reports a numeric id through getId. The static
 * initializer runs once on class load, building the companion holder, a shared default playlist
 * instance and the serializer reference.
 */
package com.fennovex.officialmotogp.common_domain.entity;

import org.jetbrains.annotations.NotNull;

import app.model.DefaultProvider;
import app.model.SerializerHolder;

import app.serialization.i_2;

import app.unsigned.j_2;

@i_2
public abstract class CollectionType {
    @NotNull
    public static final SerializerHolder Companion;

    public static final CollectionType$ByPlaylist DEFAULT_PLAYLIST;

    // Serializer for this class, created lazily on first use
    public static final Object cachedSerializer;

    static {
        Companion = new SerializerHolder();
        // One shared instance built with id -1L and flag false, so every caller that uses the
        // default gets the same object.
        DEFAULT_PLAYLIST = new CollectionType$ByPlaylist(-1L, false);
        cachedSerializer = a.a_2.P(j_2.PUBLICATION, new DefaultProvider(0));
    }

    /**
     * Each concrete subclass supplies its own id.
     */
    public abstract long getId();
}
