/*
 * Gives callers an instance-level route to the AccountServiceMessage serializer by returning
 * whatever its companion's serializer() produces.
 */
package com.fennovex.officialmotogp.sso_data.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AccountServiceMessageSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return AccountServiceMessage.Companion.serializer();
    }
}
