/*
 * Forwards serializer() to the UserNameDto companion so callers can fetch its KSerializer from an
 * instance.
 */
package com.fennovex.officialmotogp.sso_data.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class UserNameDtoSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return UserNameDto.Companion.serializer();
    }
}
