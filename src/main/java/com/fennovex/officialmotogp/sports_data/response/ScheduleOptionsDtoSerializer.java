/*
 * Holds nothing itself; every call goes to the ScheduleOptionsDto companion object and returns the
 * KSerializer its serializer() produces.
 */
package com.fennovex.officialmotogp.sports_data.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * Json [ScheduleOptionsDto] serializer.
 */
public final class ScheduleOptionsDtoSerializer {
    @NotNull
    public final KSerializer<ScheduleOptionsDto> serializer() {
        return ScheduleOptionsDto.Companion.serializer();
    }
}
