/*
 * Supplies the KSerializer for ConditionDto, the type nested in ResultsSessionDto, by calling that
 * nested type's companion serializer() method.
 */
package com.fennovex.officialmotogp.sports_data.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ResultsSessionConditionDtoSerializer {
    @NotNull
    public final KSerializer<ResultsSessionDto.ConditionDto> serializer() {
        return ResultsSessionDto.ConditionDto.Companion.serializer();
    }
}
