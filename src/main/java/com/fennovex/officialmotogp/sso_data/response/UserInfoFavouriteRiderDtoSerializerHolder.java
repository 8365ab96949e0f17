/*
 * Reaches the serializer of the nested FavouriteRiderDto inside UserInfoDto through its companion
 * and returns it unchanged.
 */
package com.fennovex.officialmotogp.sso_data.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class UserInfoFavouriteRiderDtoSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return UserInfoDto.FavouriteRiderDto.Companion.serializer();
    }
}
