/*
 * Returns the KSerializer for GapDto, the type nested inside ResultsClassificationItemDto, via the
 * nested type's own companion serializer().
 */
package com.fennovex.officialmotogp.sports_data.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ResultsClassificationGapDtoSerializer {
    @NotNull
    public final KSerializer<ResultsClassificationItemDto.GapDto> serializer() {
        return ResultsClassificationItemDto.GapDto.Companion.serializer();
    }
}
