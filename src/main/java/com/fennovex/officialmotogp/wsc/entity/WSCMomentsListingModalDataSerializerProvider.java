/*
 * Supplies the kotlinx.serialization KSerializer for WSCMomentsListingModalData, obtained on every
 * call from the serializer() method of its companion.
 */
package com.fennovex.officialmotogp.wsc.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class WSCMomentsListingModalDataSerializerProvider {
    @NotNull
    public final KSerializer<WSCMomentsListingModalData> serializer() {
        return WSCMomentsListingModalData.Companion.serializer();
    }
}
