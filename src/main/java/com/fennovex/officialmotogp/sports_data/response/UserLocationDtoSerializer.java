/*
 * Returns the KSerializer for UserLocationDto by forwarding each call to its companion object's
 * serializer() method.
 */
package com.fennovex.officialmotogp.sports_data.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class UserLocationDtoSerializer {
    @NotNull
    public final KSerializer<UserLocationDto> serializer() {
        return UserLocationDto.Companion.serializer();
    }
}
