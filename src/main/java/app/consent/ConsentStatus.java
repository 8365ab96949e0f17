package app.consent;

import app.consent2.MutableValueStore;

/**
 * Immutable result that records whether consent is still needed.
 */
public final class ConsentStatus {
    public final boolean needsConsent;

    public ConsentStatus(boolean needsConsent, MutableValueStore valueStore) {
        this.needsConsent = needsConsent;
    }
}
