/*
 * Returns the serializer for the nested Logged type of User by calling its companion's
 * serializer().
 */
package com.fennovex.officialmotogp.sso_domain.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class UserLoggedSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return User.Logged.Companion.serializer();
    }
}
