/*
 * Keeps no state; every call forwards to the RaceCategoryDto companion object and returns the
 * KSerializer from its serializer().
 */
package com.fennovex.officialmotogp.sports_data.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * Json [RaceCategoryDto] serializer.
 */
public final class RaceCategoryDtoSerializer {
    @NotNull
    public final KSerializer<RaceCategoryDto> serializer() {
        return RaceCategoryDto.Companion.serializer();
    }
}
