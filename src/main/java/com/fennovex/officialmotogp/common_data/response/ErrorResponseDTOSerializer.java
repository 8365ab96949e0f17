/*
 * Exposes the KSerializer provided by ErrorResponseDTO's companion, delegating straight to it with
 * no state of its own.
 */
package com.fennovex.officialmotogp.common_data.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ErrorResponseDTOSerializer {
    @NotNull
    public final KSerializer serializer() {
        return ErrorResponseDTO.Companion.serializer();
    }
}
