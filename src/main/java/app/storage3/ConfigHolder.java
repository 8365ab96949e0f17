/*
 * Immutable pair of a PurchaseApi and a PurchaseValidationMapper, both set once by the
 * constructor.
 */
package app.storage3;

import app.billing3.PurchaseApi;
import app.results3.PurchaseValidationMapper;

public final class ConfigHolder {
    public final PurchaseApi store;
    /**
     * The field named key holds the validation mapper passed in.
     */
    public final PurchaseValidationMapper key;

    public ConfigHolder(PurchaseApi purchaseApi, PurchaseValidationMapper dtoMapper) {
        this.store = purchaseApi;
        this.key = dtoMapper;
    }
}
