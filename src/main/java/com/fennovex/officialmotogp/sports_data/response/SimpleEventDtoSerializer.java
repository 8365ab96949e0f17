/*
 * Keeps no fields; every invocation delegates to SimpleEventDto's companion object and returns the
 * KSerializer from its serializer() method.
 */
package com.fennovex.officialmotogp.sports_data.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * Json [SimpleEventDto] serializer.
 */
public final class SimpleEventDtoSerializer {
    @NotNull
    public final KSerializer<SimpleEventDto> serializer() {
        return SimpleEventDto.Companion.serializer();
    }
}
