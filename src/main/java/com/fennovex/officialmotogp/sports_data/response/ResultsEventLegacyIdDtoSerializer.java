/*
 * Provides the KSerializer for LegacyIdDto, the type nested in ResultsEventDto, through the nested
 * type's companion serializer() method.
 */
package com.fennovex.officialmotogp.sports_data.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ResultsEventLegacyIdDtoSerializer {
    @NotNull
    public final KSerializer<ResultsEventDto.LegacyIdDto> serializer() {
        return ResultsEventDto.LegacyIdDto.Companion.serializer();
    }
}
