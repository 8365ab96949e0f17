/*
 * Immutable holder of a single needsConsent flag, which the constructor sets once and which never
 * changes afterwards.
 */
package app.consent;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ConsentStatus {
    public final boolean needsConsent;

    public ConsentStatus(boolean needsConsent, DefaultConstructorMarker valueStore) {
        this.needsConsent = needsConsent;
    }
}
