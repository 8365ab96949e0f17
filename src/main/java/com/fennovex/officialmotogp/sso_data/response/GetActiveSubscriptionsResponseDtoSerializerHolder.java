/*
 * Returns the GetActiveSubscriptionsResponseDto serializer by forwarding each serializer() call
 * straight to that type's companion object, adding no logic.
 */
package com.fennovex.officialmotogp.sso_data.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class GetActiveSubscriptionsResponseDtoSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return GetActiveSubscriptionsResponseDto.Companion.serializer();
    }
}
