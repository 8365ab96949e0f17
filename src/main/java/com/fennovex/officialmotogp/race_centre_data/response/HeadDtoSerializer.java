/*
 * No state is kept; each call asks HeadDto's companion object for its serializer() and passes that
 * KSerializer back.
 */
package com.fennovex.officialmotogp.race_centre_data.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * Json [HeadDto] serializer.
 */
public final class HeadDtoSerializer {
    @NotNull
    public final KSerializer<HeadDto> serializer() {
        return HeadDto.Companion.serializer();
    }
}
