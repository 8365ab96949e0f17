/*
 * Exposes the KSerializer provided by OriginalDetailsDto's companion, delegating straight to it
 * with no state of its own.
 */
package com.fennovex.officialmotogp.cms_data.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class OriginalDetailsDtoSerializer {
    @NotNull
    public final KSerializer serializer() {
        return OriginalDetailsDto.Companion.serializer();
    }
}
