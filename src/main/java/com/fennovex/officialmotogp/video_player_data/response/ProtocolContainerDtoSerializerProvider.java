/*
 * Returns the kotlinx.serialization KSerializer for ProtocolContainerDto, taken on each call from
 * the companion object's serializer() method.
 */
package com.fennovex.officialmotogp.video_player_data.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ProtocolContainerDtoSerializerProvider {
    @NotNull
    public final KSerializer<ProtocolContainerDto> serializer() {
        return ProtocolContainerDto.Companion.serializer();
    }
}
