/*
 * Exposes the KSerializer provided by CommonData's companion, delegating straight to it with no
 * state of its own.
 */
package com.fennovex.officialmotogp.common_data.datastore;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CommonDataSerializer {
    @NotNull
    public final KSerializer serializer() {
        return CommonData.Companion.serializer();
    }
}
