/*
 * No fields are kept; every invocation delegates to CircuitDescriptionDto's companion object and
 * returns the KSerializer from its serializer() method.
 */
package com.fennovex.officialmotogp.sports_data.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * Json [CircuitDescriptionDto] serializer.
 */
public final class CircuitDescriptionDtoSerializer {
    @NotNull
    public final KSerializer<CircuitDescriptionDto> serializer() {
        return CircuitDescriptionDto.Companion.serializer();
    }
}
