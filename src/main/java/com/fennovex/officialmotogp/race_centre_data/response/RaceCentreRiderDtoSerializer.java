/*
 * Resolves RiderDto from this same package and returns the KSerializer from its companion object's
 * serializer() method.
 */
package com.fennovex.officialmotogp.race_centre_data.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * Json [RiderDto] serializer.
 */
public final class RaceCentreRiderDtoSerializer {
    @NotNull
    public final KSerializer<RiderDto> serializer() {
        return RiderDto.Companion.serializer();
    }
}
