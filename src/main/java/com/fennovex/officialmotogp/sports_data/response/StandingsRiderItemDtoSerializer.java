/*
 * Supplies the KSerializer for StandingsRiderItemDto, obtained from its companion object's
 * serializer() method on every call.
 */
package com.fennovex.officialmotogp.sports_data.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class StandingsRiderItemDtoSerializer {
    @NotNull
    public final KSerializer<StandingsRiderItemDto> serializer() {
        return StandingsRiderItemDto.Companion.serializer();
    }
}
