/*
 * Returns UserInfoDto's KSerializer by calling the companion's serializer(); the holder keeps no
 * state of its own.
 */
package com.fennovex.officialmotogp.sso_data.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class UserInfoDtoSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return UserInfoDto.Companion.serializer();
    }
}
