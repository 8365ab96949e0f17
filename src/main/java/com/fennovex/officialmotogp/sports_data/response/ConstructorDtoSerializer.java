/*
 * Holds nothing itself; each call delegates to ConstructorDto's companion object and hands back
 * the KSerializer from its serializer().
 */
package com.fennovex.officialmotogp.sports_data.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * Json [ConstructorDto] serializer.
 */
public final class ConstructorDtoSerializer {
    @NotNull
    public final KSerializer<ConstructorDto> serializer() {
        return ConstructorDto.Companion.serializer();
    }
}
