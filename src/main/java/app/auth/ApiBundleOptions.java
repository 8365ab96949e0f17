/*
 * Wraps one Android Bundle as an options value; EMPTY holds a fresh empty Bundle created once at
 * class load.
 */
package app.auth;

import android.os.Bundle;

import com.google.android.gms.common.internal.j0_2;

import java.util.Arrays;

public final class ApiBundleOptions implements com.google.android.gms.common.api.e_2 {
    public static final ApiBundleOptions EMPTY;
    public final Bundle bundle;

    static {
        Bundle bundle = new Bundle();
        EMPTY = new ApiBundleOptions(bundle);
    }

    public ApiBundleOptions(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ApiBundleOptions)) {
            return false;
        }
        // Equality is left entirely to j0_2.d on the two bundles.
        return j0_2.d(this.bundle, ((ApiBundleOptions) obj).bundle);
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode over one element gives 31 + bundle.hashCode(), or 31 for a null bundle.
        return Arrays.hashCode(new Object[]{this.bundle});
    }
}
