/*
 * Stateless: each call delegates to CategoryDto's companion object and returns the KSerializer
 * from its serializer() method.
 */
package com.fennovex.officialmotogp.sports_data.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * Json [CategoryDto] serializer.
 */
public final class CategoryDtoSerializer {
    @NotNull
    public final KSerializer<CategoryDto> serializer() {
        return CategoryDto.Companion.serializer();
    }
}
