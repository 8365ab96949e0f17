/*
 * Settings-type event that carries the analytics method of a login, with equality and hashing
 * based on that method alone.
 */
package app.effects;

import com.fennovex.officialmotogp.analytics.entity.AnalyticsMethod;

public final class OnSuccessfulLogin2 extends SettingsBase {
    public final AnalyticsMethod method;

    public OnSuccessfulLogin2(AnalyticsMethod method) {
        this.method = method;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OnSuccessfulLogin2)) {
            return false;
        }
        OnSuccessfulLogin2 other = (OnSuccessfulLogin2) o;
        // Compares by reference, so two instances are equal only when they hold the same method
        // object.
        return method == other.method;
    }

    @Override
    public final int hashCode() {
        // method must be non-null here, or hashCode throws NullPointerException.
        return method.hashCode();
    }

    @Override
    public final String toString() {
        return "OnSuccessfulLogin(method=" + method + ")";
    }
}
