/*
 * Hands out the kotlinx.serialization KSerializer for VideoInfoFromWeb by forwarding each call to
 * that type's companion object.
 */
package com.fennovex.officialmotogp.video_player.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class VideoInfoFromWebSerializerProvider {
    @NotNull
    public final KSerializer<VideoInfoFromWeb> serializer() {
        return VideoInfoFromWeb.Companion.serializer();
    }
}
