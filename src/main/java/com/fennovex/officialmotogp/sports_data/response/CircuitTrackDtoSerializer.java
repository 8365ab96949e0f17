/*
 * Keeps no state; every call reaches the CircuitTrackDto companion object and returns the
 * KSerializer from its serializer() method.
 */
package com.fennovex.officialmotogp.sports_data.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * Json [CircuitTrackDto] serializer.
 */
public final class CircuitTrackDtoSerializer {
    @NotNull
    public final KSerializer<CircuitTrackDto> serializer() {
        return CircuitTrackDto.Companion.serializer();
    }
}
