/*
 * Nothing is constructed locally; every call delegates to the companion object of CmsEventItem and
 * returns its serializer() result.
 */
package com.fennovex.officialmotogp.race_centre_data.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * Json [CmsEventItem] serializer.
 */
public final class CmsEventItemSerializer {
    @NotNull
    public final KSerializer<CmsEventItem> serializer() {
        return CmsEventItem.Companion.serializer();
    }
}
