/*
 * Returns the KSerializer for LoginResponseDTO by calling its companion's serializer() on every
 * request.
 */
package com.fennovex.officialmotogp.sso_data.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class LoginResponseDtoSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return LoginResponseDTO.Companion.serializer();
    }
}
