/*
 * Stores nothing itself; each call delegates to the CurrentCareerStepDto companion object and
 * returns the KSerializer its serializer() method gives back.
 */
package com.fennovex.officialmotogp.race_centre_data.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * Json [CurrentCareerStepDto] serializer.
 */
public final class CurrentCareerStepDtoSerializer {
    @NotNull
    public final KSerializer<CurrentCareerStepDto> serializer() {
        return CurrentCareerStepDto.Companion.serializer();
    }
}
