/*
 * Returns the Tokens serializer by delegating straight to the Tokens companion's serializer()
 * method.
 */
package com.fennovex.officialmotogp.sso_domain.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class TokensSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return Tokens.Companion.serializer();
    }
}
