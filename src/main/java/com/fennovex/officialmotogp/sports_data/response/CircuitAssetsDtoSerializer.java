/*
 * Holds nothing itself; each call goes to the CircuitAssetsDto companion object and returns the
 * KSerializer its serializer() produces.
 */
package com.fennovex.officialmotogp.sports_data.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * Json [CircuitAssetsDto] serializer.
 */
public final class CircuitAssetsDtoSerializer {
    @NotNull
    public final KSerializer<CircuitAssetsDto> serializer() {
        return CircuitAssetsDto.Companion.serializer();
    }
}
