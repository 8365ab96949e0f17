package app.storage3;

import app.billing3.PurchaseApi;
import app.results3.DtoMapper;

/**
 * Pairs a PurchaseApi with a DtoMapper. Both are final and fixed at construction.
 */
public final class SettingsHolder {
    public final PurchaseApi store;
    public final DtoMapper key;

    public SettingsHolder(PurchaseApi purchaseApi, DtoMapper dtoMapper) {
        this.store = purchaseApi;
        this.key = dtoMapper;
    }
}
