/*
 * Exposes the kotlinx.serialization KSerializer for the ByCollection variant of
 * VideoPlayerModalData by forwarding each call to that variant's companion.
 */
package com.fennovex.officialmotogp.video_player_domain.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class VideoPlayerModalDataByCollectionSerializerProvider {
    @NotNull
    public final KSerializer<VideoPlayerModalData.ByCollection> serializer() {
        return VideoPlayerModalData.ByCollection.Companion.serializer();
    }
}
