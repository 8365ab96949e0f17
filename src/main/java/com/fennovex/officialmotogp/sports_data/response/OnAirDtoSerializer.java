/*
 * Stateless: each call delegates to OnAirDto's companion object and returns the KSerializer
 * produced by its serializer() method.
 */
package com.fennovex.officialmotogp.sports_data.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * Json [OnAirDto] serializer.
 */
public final class OnAirDtoSerializer {
    @NotNull
    public final KSerializer<OnAirDto> serializer() {
        return OnAirDto.Companion.serializer();
    }
}
