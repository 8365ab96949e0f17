/*
 * Resolves TeamDto from this same package and returns the KSerializer provided by its companion
 * object's serializer().
 */
package com.fennovex.officialmotogp.race_centre_data.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * Json [TeamDto] serializer.
 */
public final class RaceCentreTeamDtoSerializer {
    @NotNull
    public final KSerializer<TeamDto> serializer() {
        return TeamDto.Companion.serializer();
    }
}
