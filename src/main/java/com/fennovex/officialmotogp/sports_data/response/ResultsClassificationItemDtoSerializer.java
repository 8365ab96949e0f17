/*
 * Provides the KSerializer for ResultsClassificationItemDto by forwarding each call to its
 * companion object's serializer() method.
 */
package com.fennovex.officialmotogp.sports_data.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ResultsClassificationItemDtoSerializer {
    @NotNull
    public final KSerializer<ResultsClassificationItemDto> serializer() {
        return ResultsClassificationItemDto.Companion.serializer();
    }
}
