/*
 * Delegates to the UserFavouriteRider companion and returns the KSerializer it produces, with no
 * extra logic.
 */
package com.fennovex.officialmotogp.sso_domain.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class UserFavouriteRiderSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return UserFavouriteRider.Companion.serializer();
    }
}
