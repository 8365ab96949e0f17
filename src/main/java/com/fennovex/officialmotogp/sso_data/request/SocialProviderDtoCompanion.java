/*
 * Returns the KSerializer from SocialProviderDto's companion, delegating to it on each call.
 */
package com.fennovex.officialmotogp.sso_data.request;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SocialProviderDtoCompanion {
    @NotNull
    public final KSerializer serializer() {
        return SocialProviderDto.Companion.serializer();
    }
}
