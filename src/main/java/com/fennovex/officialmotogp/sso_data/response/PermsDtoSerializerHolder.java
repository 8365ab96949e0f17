/*
 * Passes serializer() calls through to the PermsDto companion and returns the resulting
 * KSerializer directly.
 */
package com.fennovex.officialmotogp.sso_data.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PermsDtoSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return PermsDto.Companion.serializer();
    }
}
