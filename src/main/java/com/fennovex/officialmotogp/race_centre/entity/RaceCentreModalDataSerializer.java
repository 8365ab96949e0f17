/*
 * Supplies the KSerializer for RaceCentreModalData by forwarding to the serializer() method on its
 * companion object.
 */
package com.fennovex.officialmotogp.race_centre.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class RaceCentreModalDataSerializer {
    @NotNull
    public final KSerializer<RaceCentreModalData> serializer() {
        return RaceCentreModalData.Companion.serializer();
    }
}
