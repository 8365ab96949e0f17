/*
 * Exposes the KSerializer provided by MotoGpFilter's companion, delegating straight to it with no
 * state of its own.
 */
package com.fennovex.officialmotogp.common.base.filter;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class MotoGpFilterSerializer {
    @NotNull
    public final KSerializer serializer() {
        return MotoGpFilter.Companion.serializer();
    }
}
