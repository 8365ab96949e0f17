/*
 * Returns the KSerializer for ResultsSessionDto by forwarding each call to its companion object's
 * serializer() method.
 */
package com.fennovex.officialmotogp.sports_data.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ResultsSessionDtoSerializer {
    @NotNull
    public final KSerializer<ResultsSessionDto> serializer() {
        return ResultsSessionDto.Companion.serializer();
    }
}
