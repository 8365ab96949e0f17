/*
 * Returns the KSerializer exposed by GetActiveSubscriptionsRequestMessage's companion object,
 * delegating to it on each call.
 */
package com.fennovex.officialmotogp.sso_data.request;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class GetActiveSubscriptionsRequestMessageCompanion {
    @NotNull
    public final KSerializer serializer() {
        return GetActiveSubscriptionsRequestMessage.Companion.serializer();
    }
}
