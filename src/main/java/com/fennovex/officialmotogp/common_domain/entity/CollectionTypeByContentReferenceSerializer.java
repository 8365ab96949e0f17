/*
 * Exposes the KSerializer provided by the companion of CollectionType.ByContentReference,
 * delegating straight to it with no state of its own.
 */
package com.fennovex.officialmotogp.common_domain.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CollectionTypeByContentReferenceSerializer {
    @NotNull
    public final KSerializer serializer() {
        return CollectionType.ByContentReference.Companion.serializer();
    }
}
