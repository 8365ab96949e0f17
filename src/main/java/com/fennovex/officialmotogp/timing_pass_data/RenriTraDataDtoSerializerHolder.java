package com.fennovex.officialmotogp.timing_pass_data;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class RenriTraDataDtoSerializerHolder {
    /**
     * Hands out the single shared RenriTraDataDto serializer; every call returns the same
     * object.
     */
    @NotNull
    public final KSerializer serializer() {
        return RenriTraDataDto.Companion.serializer();
    }
}
