/*
 * Hands out the KSerializer for EventDetailsModalData, obtained by calling the companion object's
 * serializer() method each time.
 */
package com.fennovex.officialmotogp.race_centre.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class EventDetailsModalDataSerializer {
    @NotNull
    public final KSerializer<EventDetailsModalData> serializer() {
        return EventDetailsModalData.Companion.serializer();
    }
}
