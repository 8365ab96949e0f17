/*
 * Delegates serializer() to the LicenceDto companion and returns its KSerializer without caching
 * or wrapping it.
 */
package com.fennovex.officialmotogp.sso_data.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class LicenceDtoSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return LicenceDto.Companion.serializer();
    }
}
