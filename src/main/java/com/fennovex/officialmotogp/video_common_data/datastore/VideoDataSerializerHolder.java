/*
 * Returns VideoData's KSerializer by delegating to the companion; the holder itself stores
 * nothing.
 */
package com.fennovex.officialmotogp.video_common_data.datastore;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class VideoDataSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return VideoData.Companion.serializer();
    }
}
