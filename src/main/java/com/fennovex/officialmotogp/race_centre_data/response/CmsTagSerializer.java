/*
 * Stateless: every call reaches CmsTag's companion object and returns the KSerializer produced by
 * its serializer() method.
 */
package com.fennovex.officialmotogp.race_centre_data.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * Json [CmsTag] serializer.
 */
public final class CmsTagSerializer {
    @NotNull
    public final KSerializer<CmsTag> serializer() {
        return CmsTag.Companion.serializer();
    }
}
