/*
 * Returns ImageUrl's KSerializer by calling the companion's serializer() on each request, storing
 * nothing.
 */
package com.fennovex.officialmotogp.video_common_data.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ImageUrlSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return ImageUrl.Companion.serializer();
    }
}
