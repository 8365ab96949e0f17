/*
 * Keeps no fields; each invocation delegates to the CmsModuleValue companion object and returns
 * the KSerializer from its serializer().
 */
package com.fennovex.officialmotogp.race_centre_data.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * Json [CmsModuleValue] serializer.
 */
public final class CmsModuleValueSerializer {
    @NotNull
    public final KSerializer<CmsModuleValue> serializer() {
        return CmsModuleValue.Companion.serializer();
    }
}
