package com.fennovex.officialmotogp.race_centre.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class WelroLixDataSerializer {
    /**
     * Returns the static INSTANCE for WelroLixData; nothing is built per call.
     */
    @NotNull
    public final KSerializer<WelroLixData> serializer() {
        return WelroLixData.Companion.serializer();
    }
}
