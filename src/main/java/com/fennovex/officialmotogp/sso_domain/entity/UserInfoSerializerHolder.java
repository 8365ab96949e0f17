/*
 * Supplies UserInfo's KSerializer through an instance method that forwards directly to UserInfo's
 * companion.
 */
package com.fennovex.officialmotogp.sso_domain.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class UserInfoSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return UserInfo.Companion.serializer();
    }
}
