/*
 * Abstract base for video player modal payloads that each expose a numeric id. Its static state is
 * built once when the class loads: a ByType default value and a lazily created serializer
 * delegate.
 */
package com.fennovex.officialmotogp.video_player_domain.entity;

import com.fennovex.officialmotogp.common_domain.entity.CollectionType;
import com.fennovex.officialmotogp.common_domain.entity.CollectionType$ByPlaylist;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import org.jetbrains.annotations.NotNull;

import app.video.player.VideoPlayerDomainSerializers;

import app.serialization.UseSerializer;

import video.serializers.SerializerFactory;

@UseSerializer
public abstract class VideoPlayerModalData {
    @NotNull
    public static final VideoPlayerDomainSerializers Companion = new VideoPlayerDomainSerializers();
    public static final VideoPlayerModalData$ByType defaultByType;
    public static final Object lazyDelegate;

    static {
        Object byTypeCompanion = VideoPlayerModalData$ByType.Companion;
        CollectionType.Companion.getClass();
        CollectionType$ByPlaylist defaultPlaylist = CollectionType.DEFAULT_PLAYLIST;
        // The default ByType uses id -1 together with the shared default playlist collection.
        defaultByType = new VideoPlayerModalData$ByType(-1L, defaultPlaylist);
        // In PUBLICATION mode, concurrent first reads may each run the factory, but only the first
        // published result is kept and returned afterwards.
        lazyDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(7));
    }

    public abstract long getId();
}
