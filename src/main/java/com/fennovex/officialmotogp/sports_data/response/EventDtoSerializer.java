/*
 * No state is held; every call asks EventDto's companion object for its serializer() and returns
 * that KSerializer.
 */
package com.fennovex.officialmotogp.sports_data.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * Json [EventDto] serializer.
 */
public final class EventDtoSerializer {
    @NotNull
    public final KSerializer<EventDto> serializer() {
        return EventDto.Companion.serializer();
    }
}
