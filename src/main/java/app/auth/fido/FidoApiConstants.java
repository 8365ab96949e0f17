/*
 * Holds a zero default flag value and builds one zzab and one zzaa when the class loads.
 */
package app.auth.fido;

import com.google.android.gms.internal.fido.zzaa;
import com.google.android.gms.internal.fido.zzab;

public abstract class FidoApiConstants {
    public static final int DEFAULT_FLAGS = 0;

    static {
        new zzab();
        new zzaa();
    }
}
