/*
 * The serializer is not built here; each call forwards to CmsEventDto's companion object and
 * returns its serializer().
 */
package com.fennovex.officialmotogp.race_centre_data.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * Json [CmsEventDto] serializer.
 */
public final class CmsEventDtoSerializer {
    @NotNull
    public final KSerializer<CmsEventDto> serializer() {
        return CmsEventDto.Companion.serializer();
    }
}
