package app.storage3;

import app.billing3.PurchaseApi;
import app.results3.DtoMapper;

/**
 * Pairs a PurchaseApi with a DtoMapper. Both are final and fixed at construction.
 */
public final class ConfigHolder {
    public final PurchaseApi store;
    public final DtoMapper key;

    public ConfigHolder(PurchaseApi purchaseApi, DtoMapper dtoMapper) {
        this.store = purchaseApi;
        this.key = dtoMapper;
    }
}
