/*
 * Returns the KSerializer for EventFilesDto, nested in ResultsEventDto, by calling that nested
 * type's companion serializer() method.
 */
package com.fennovex.officialmotogp.sports_data.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ResultsEventFilesDtoSerializer {
    @NotNull
    public final KSerializer<ResultsEventDto.EventFilesDto> serializer() {
        return ResultsEventDto.EventFilesDto.Companion.serializer();
    }
}
