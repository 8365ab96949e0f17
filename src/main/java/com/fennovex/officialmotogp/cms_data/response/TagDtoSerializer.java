/*
 * Exposes the KSerializer that TagDto's companion provides, delegating to it without keeping
 * state.
 */
package com.fennovex.officialmotogp.cms_data.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class TagDtoSerializer {
    @NotNull
    public final KSerializer serializer() {
        return TagDto.Companion.serializer();
    }
}
