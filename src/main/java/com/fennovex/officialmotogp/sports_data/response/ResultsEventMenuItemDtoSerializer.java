/*
 * Returns the KSerializer for EventMenuItemDto, nested two levels deep inside ResultsEventDto and
 * EventFilesDto, via its own companion serializer().
 */
package com.fennovex.officialmotogp.sports_data.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ResultsEventMenuItemDtoSerializer {
    @NotNull
    public final KSerializer<ResultsEventDto.EventFilesDto.EventMenuItemDto> serializer() {
        return ResultsEventDto.EventFilesDto.EventMenuItemDto.Companion.serializer();
    }
}
