/*
 * Stateless: each call forwards to SeasonDto's companion object and returns the KSerializer its
 * serializer() method gives back.
 */
package com.fennovex.officialmotogp.sports_data.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * Json [SeasonDto] serializer.
 */
public final class SeasonDtoSerializer {
    @NotNull
    public final KSerializer<SeasonDto> serializer() {
        return SeasonDto.Companion.serializer();
    }
}
