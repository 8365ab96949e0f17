/*
 * Gives callers the KSerializer for CollectionListingModalData, fetched from the companion
 * object's serializer() on every call.
 */
package com.fennovex.officialmotogp.playlist_common.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CollectionListingModalDataSerializer {
    @NotNull
    public final KSerializer<CollectionListingModalData> serializer() {
        return CollectionListingModalData.Companion.serializer();
    }
}
