/*
 * Keeps no state; every call asks the CircuitAssetDto companion object for its serializer() and
 * returns that KSerializer unchanged.
 */
package com.fennovex.officialmotogp.sports_data.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * Json [CircuitAssetDto] serializer.
 */
public final class CircuitAssetDtoSerializer {
    @NotNull
    public final KSerializer<CircuitAssetDto> serializer() {
        return CircuitAssetDto.Companion.serializer();
    }
}
