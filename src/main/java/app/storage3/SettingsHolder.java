/*
 * Immutable pair of a PurchaseApi and an AvailableOfferMapper, both fixed by the constructor.
 */
package app.storage3;

import app.billing3.PurchaseApi;
import app.results3.AvailableOfferMapper;

public final class SettingsHolder {
    public final PurchaseApi store;
    /**
     * The field named key holds the offer mapper passed in.
     */
    public final AvailableOfferMapper key;

    public SettingsHolder(PurchaseApi purchaseApi, AvailableOfferMapper dtoMapper) {
        this.store = purchaseApi;
        this.key = dtoMapper;
    }
}
