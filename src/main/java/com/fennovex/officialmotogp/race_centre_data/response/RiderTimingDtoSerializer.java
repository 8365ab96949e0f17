/*
 * Keeps no state; every call forwards to the RiderTimingDto companion object and returns the
 * KSerializer from its serializer().
 */
package com.fennovex.officialmotogp.race_centre_data.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * Json [RiderTimingDto] serializer.
 */
public final class RiderTimingDtoSerializer {
    @NotNull
    public final KSerializer<RiderTimingDto> serializer() {
        return RiderTimingDto.Companion.serializer();
    }
}
