/*
 * Keeps no state; each call delegates to ScheduleDto's companion object and returns the
 * KSerializer from its serializer().
 */
package com.fennovex.officialmotogp.sports_data.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * Json [ScheduleDto] serializer.
 */
public final class ScheduleDtoSerializer {
    @NotNull
    public final KSerializer<ScheduleDto> serializer() {
        return ScheduleDto.Companion.serializer();
    }
}
