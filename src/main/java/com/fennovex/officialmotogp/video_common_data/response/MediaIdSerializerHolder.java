/*
 * Returns the KSerializer for MediaId by passing the call straight through to its companion.
 */
package com.fennovex.officialmotogp.video_common_data.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class MediaIdSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return MediaId.Companion.serializer();
    }
}
