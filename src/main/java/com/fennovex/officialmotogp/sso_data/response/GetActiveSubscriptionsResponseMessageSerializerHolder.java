/*
 * Forwards serializer() to the GetActiveSubscriptionsResponseMessage companion and returns its
 * KSerializer unchanged, so this holder adds no state or checks.
 */
package com.fennovex.officialmotogp.sso_data.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class GetActiveSubscriptionsResponseMessageSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return GetActiveSubscriptionsResponseMessage.Companion.serializer();
    }
}
