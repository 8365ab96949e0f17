/*
 * Stateless: every request goes to CountryDto's companion object, whose serializer() result is
 * returned as the KSerializer.
 */
package com.fennovex.officialmotogp.sports_data.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * Json [CountryDto] serializer.
 */
public final class CountryDtoSerializer {
    @NotNull
    public final KSerializer<CountryDto> serializer() {
        return CountryDto.Companion.serializer();
    }
}
