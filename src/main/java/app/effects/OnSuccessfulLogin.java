/*
 * Login success event carrying the AnalyticsMethod used, with value-style equals, hashCode and
 * toString.
 */
package app.effects;

import com.fennovex.officialmotogp.analytics.entity.AnalyticsMethod;

public final class OnSuccessfulLogin extends SsoLoginEvent {
    public final AnalyticsMethod method;

    public OnSuccessfulLogin(AnalyticsMethod method) {
        this.method = method;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnSuccessfulLogin)) {
            return false;
        }
        // Compares method by reference, so equal events must hold the same AnalyticsMethod instance.
        return this.method == ((OnSuccessfulLogin) obj).method;
    }

    /**
     * Calls hashCode on method directly, so method must be non-null whenever the event is hashed.
     */
    public final int hashCode() {
        return this.method.hashCode();
    }

    public final String toString() {
        return "OnSuccessfulLogin(method=" + this.method + ")";
    }
}
