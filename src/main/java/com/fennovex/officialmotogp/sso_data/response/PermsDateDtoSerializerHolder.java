/*
 * Supplies the PermsDateDto serializer through an instance method that simply calls the
 * companion's serializer().
 */
package com.fennovex.officialmotogp.sso_data.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PermsDateDtoSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return PermsDateDto.Companion.serializer();
    }
}
