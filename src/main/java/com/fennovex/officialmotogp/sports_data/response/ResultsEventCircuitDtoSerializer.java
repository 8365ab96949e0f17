/*
 * Returns the KSerializer for the CircuitDto nested inside ResultsEventDto, taken from that nested
 * type's companion serializer().
 */
package com.fennovex.officialmotogp.sports_data.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ResultsEventCircuitDtoSerializer {
    @NotNull
    public final KSerializer<ResultsEventDto.CircuitDto> serializer() {
        return ResultsEventDto.CircuitDto.Companion.serializer();
    }
}
