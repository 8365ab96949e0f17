/*
 * Exposes the VideoListingModalData serializer by forwarding each serializer() call to the type's
 * companion object unchanged.
 */
package com.fennovex.officialmotogp.video_common.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class VideoListingModalDataSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return VideoListingModalData.Companion.serializer();
    }
}
