/*
 * Stateless wrapper: each call forwards to CircuitDto's companion object and returns the
 * KSerializer its serializer() yields.
 */
package com.fennovex.officialmotogp.sports_data.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * Json [CircuitDto] serializer.
 */
public final class CircuitDtoSerializer {
    @NotNull
    public final KSerializer<CircuitDto> serializer() {
        return CircuitDto.Companion.serializer();
    }
}
