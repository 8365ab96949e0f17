/*
 * Returns the KSerializer for GpDetailModalData, taken directly from its companion object's
 * serializer() method.
 */
package com.fennovex.officialmotogp.playlist_common.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class GpDetailModalDataSerializer {
    @NotNull
    public final KSerializer<GpDetailModalData> serializer() {
        return GpDetailModalData.Companion.serializer();
    }
}
