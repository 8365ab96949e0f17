/*
 * Stateless wrapper: each call forwards to CmsModule's companion object and returns whatever its
 * serializer() method yields.
 */
package com.fennovex.officialmotogp.race_centre_data.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * Json [CmsModule] serializer.
 */
public final class CmsModuleSerializer {
    @NotNull
    public final KSerializer<CmsModule> serializer() {
        return CmsModule.Companion.serializer();
    }
}
