/*
 * Returns the KSerializer for RecordItemDto by delegating each call to its companion object's
 * serializer() method.
 */
package com.fennovex.officialmotogp.sports_data.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class RecordItemDtoSerializer {
    @NotNull
    public final KSerializer<RecordItemDto> serializer() {
        return RecordItemDto.Companion.serializer();
    }
}
