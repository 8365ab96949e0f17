/*
 * Exposes the KSerializer provided by ForceUpdateDto's companion, delegating straight to it with
 * no state of its own.
 */
package com.fennovex.officialmotogp.force_update_data;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ForceUpdateDtoSerializer {
    @NotNull
    public final KSerializer serializer() {
        return ForceUpdateDto.Companion.serializer();
    }
}
