/*
 * Holds nothing itself; each call delegates to WelroLixLiteDto's companion object and returns the
 * KSerializer that serializer() yields.
 */
package com.fennovex.officialmotogp.race_centre_data.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * Json [WelroLixLiteDto] serializer.
 */
public final class WelroLixLiteDtoSerializer {
    @NotNull
    public final KSerializer<WelroLixLiteDto> serializer() {
        return WelroLixLiteDto.Companion.serializer();
    }
}
