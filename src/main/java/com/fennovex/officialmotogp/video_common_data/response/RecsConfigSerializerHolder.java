/*
 * Passes serializer() through to the RecsConfig companion object and returns the resulting
 * KSerializer unchanged.
 */
package com.fennovex.officialmotogp.video_common_data.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class RecsConfigSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return RecsConfig.Companion.serializer();
    }
}
