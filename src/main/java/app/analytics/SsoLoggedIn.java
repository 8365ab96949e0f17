/*
 * Login event carrying the AuthMethod that was used: getTab always reports ClickType.Login and
 * getBundle pairs "method" with method.key. Equality and hashing go through method alone, and
 * method must be non-null, since hashCode and getBundle both dereference it.
 */
package app.analytics;

import android.os.Bundle;

import app.ads.signals.AdSignalUtils;
import app.destination.AuthMethod;
import app.tabs.ClickType;
import app.tabs.TabDestination;
import com.bumptech.glide.d_2;
import kotlin.Pair;

public final class SsoLoggedIn extends AdSignalUtils implements TabDestination {
    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SsoLoggedIn) {
                SsoLoggedIn other = (SsoLoggedIn) o;
                // Reference comparison: events are equal only when they hold the same AuthMethod
                // object.
                if (method == other.method) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return method.hashCode();
    }

    @Override
    public final String toString() {
        return "SSOLoggedIn(method=" + method + ")";
    }

    public SsoLoggedIn(AuthMethod method) {
        this.method = method;
        // Fixed for every instance; SsoSignedUp differs by using ClickType.SignUp.
        this.type = ClickType.Login;
    }

    @Override
    public final Bundle getBundle() {
        Pair[] pairs = new Pair[1];
        pairs[0] = new Pair("method", this.method.key);
        return d_2.L(pairs);
    }

    @Override
    public final ClickType getTab() {
        return type;
    }

    public final AuthMethod method;
    public final ClickType type;
}
