/*
 * Exposes the Identities serializer via an instance method that forwards directly to the companion
 * object.
 */
package com.fennovex.officialmotogp.video_common_data.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class IdentitiesSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return Identities.Companion.serializer();
    }
}
