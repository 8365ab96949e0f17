/*
 * Exposes the KSerializer provided by UserFavouritesContentModalData's companion, delegating
 * straight to it with no state of its own.
 */
package com.fennovex.officialmotogp.home.navigation;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class UserFavouritesContentModalDataSerializer {
    @NotNull
    public final KSerializer serializer() {
        return UserFavouritesContentModalData.Companion.serializer();
    }
}
