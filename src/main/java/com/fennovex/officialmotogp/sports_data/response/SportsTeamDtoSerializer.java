/*
 * Resolves TeamDto from this same package and returns the KSerializer produced by its companion
 * object's serializer().
 */
package com.fennovex.officialmotogp.sports_data.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * Json [TeamDto] serializer.
 */
public final class SportsTeamDtoSerializer {
    @NotNull
    public final KSerializer<TeamDto> serializer() {
        return TeamDto.Companion.serializer();
    }
}
