/*
 * Stateless: every call delegates to TrackUnitsDto's companion object and returns the KSerializer
 * its serializer() method yields.
 */
package com.fennovex.officialmotogp.sports_data.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * Json [TrackUnitsDto] serializer.
 */
public final class TrackUnitsDtoSerializer {
    @NotNull
    public final KSerializer<TrackUnitsDto> serializer() {
        return TrackUnitsDto.Companion.serializer();
    }
}
