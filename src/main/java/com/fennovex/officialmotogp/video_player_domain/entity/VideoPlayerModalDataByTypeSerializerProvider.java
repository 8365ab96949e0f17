/*
 * Exposes the kotlinx.serialization KSerializer for the ByType variant of VideoPlayerModalData,
 * obtained from that variant's companion on every call.
 */
package com.fennovex.officialmotogp.video_player_domain.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class VideoPlayerModalDataByTypeSerializerProvider {
    @NotNull
    public final KSerializer<VideoPlayerModalData.ByType> serializer() {
        return VideoPlayerModalData.ByType.Companion.serializer();
    }
}
