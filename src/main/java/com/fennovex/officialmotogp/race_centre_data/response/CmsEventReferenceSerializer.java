/*
 * Holds no state of its own; each call asks the CmsEventReference companion object for its
 * serializer() and returns it unchanged.
 */
package com.fennovex.officialmotogp.race_centre_data.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * Json [CmsEventReference] serializer.
 */
public final class CmsEventReferenceSerializer {
    @NotNull
    public final KSerializer<CmsEventReference> serializer() {
        return CmsEventReference.Companion.serializer();
    }
}
