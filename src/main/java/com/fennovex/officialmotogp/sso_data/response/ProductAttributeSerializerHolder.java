/*
 * Exposes ProductAttribute's companion serializer via an instance method, holding no fields and
 * doing nothing else.
 */
package com.fennovex.officialmotogp.sso_data.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ProductAttributeSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return ProductAttribute.Companion.serializer();
    }
}
