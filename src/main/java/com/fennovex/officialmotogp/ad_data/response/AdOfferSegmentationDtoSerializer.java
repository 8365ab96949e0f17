/*
 * Exposes the KSerializer provided by AdOfferSegmentationDto's companion, delegating straight to
 * it with no state of its own.
 */
package com.fennovex.officialmotogp.ad_data.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AdOfferSegmentationDtoSerializer {
    @NotNull
    public final KSerializer serializer() {
        return AdOfferSegmentationDto.Companion.serializer();
    }
}
