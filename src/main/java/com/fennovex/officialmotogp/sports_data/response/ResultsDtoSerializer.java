/*
 * Stateless: every call forwards to ResultsDto's companion object and returns the KSerializer its
 * serializer() method yields.
 */
package com.fennovex.officialmotogp.sports_data.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * Json [ResultsDto] serializer.
 */
public final class ResultsDtoSerializer {
    @NotNull
    public final KSerializer<ResultsDto> serializer() {
        return ResultsDto.Companion.serializer();
    }
}
