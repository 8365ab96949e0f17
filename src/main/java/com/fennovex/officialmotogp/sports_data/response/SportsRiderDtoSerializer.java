/*
 * Resolves RiderDto from this same package and returns the KSerializer that its companion object's
 * serializer() provides.
 */
package com.fennovex.officialmotogp.sports_data.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * Json [RiderDto] serializer.
 */
public final class SportsRiderDtoSerializer {
    @NotNull
    public final KSerializer<RiderDto> serializer() {
        return RiderDto.Companion.serializer();
    }
}
