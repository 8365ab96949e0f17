/*
 * Keeps no fields; each call forwards to the EventCategoryDto companion object and returns the
 * KSerializer its serializer() method gives.
 */
package com.fennovex.officialmotogp.sports_data.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * Json [EventCategoryDto] serializer.
 */
public final class EventCategoryDtoSerializer {
    @NotNull
    public final KSerializer<EventCategoryDto> serializer() {
        return EventCategoryDto.Companion.serializer();
    }
}
