/*
 * Hands back the SocialLoginInteractionDto serializer by delegating each serializer() call to that
 * DTO's companion object.
 */
package com.fennovex.officialmotogp.sso_data.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SocialLoginInteractionDtoSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return SocialLoginInteractionDto.Companion.serializer();
    }
}
