/*
 * Provides the KSerializer for GpCollectionListingModalData by forwarding each request to that
 * type's companion serializer() method.
 */
package com.fennovex.officialmotogp.playlist_common.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class GpCollectionListingModalDataSerializer {
    @NotNull
    public final KSerializer<GpCollectionListingModalData> serializer() {
        return GpCollectionListingModalData.Companion.serializer();
    }
}
