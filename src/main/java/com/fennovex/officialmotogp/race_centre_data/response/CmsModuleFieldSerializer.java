/*
 * Keeps no state; every request is passed to the CmsModuleField companion object, whose
 * serializer() result is returned as is.
 */
package com.fennovex.officialmotogp.race_centre_data.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * Json [CmsModuleField] serializer.
 */
public final class CmsModuleFieldSerializer {
    @NotNull
    public final KSerializer<CmsModuleField> serializer() {
        return CmsModuleField.Companion.serializer();
    }
}
