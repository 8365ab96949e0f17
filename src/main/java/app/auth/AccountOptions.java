/*
 * Immutable options value with an enabled flag and an account name, copied out of a
 * ConsentResponseHandler whose primary slot must hold a Boolean and whose secondary slot a String.
 * DEFAULT is built once at class load with primary set to FALSE.
 */
package app.auth;

import com.google.android.gms.common.internal.j0_2;

import java.util.Arrays;

import app.consent3.ConsentResponseHandler;

public final class AccountOptions implements com.google.android.gms.common.api.e_2 {
    public static final AccountOptions DEFAULT;
    public final boolean enabled;
    public final String accountName;

    static {
        ConsentResponseHandler consentResponseHandler = new ConsentResponseHandler();
        consentResponseHandler.primary = Boolean.FALSE;
        DEFAULT = new AccountOptions(consentResponseHandler);
    }

    /**
     * Primary is cast to Boolean and unboxed, so a null or non-Boolean primary throws here;
     * secondary is only cast, so a null name is accepted.
     */
    public AccountOptions(ConsentResponseHandler consentResponseHandler) {
        this.enabled = ((Boolean) consentResponseHandler.primary).booleanValue();
        this.accountName = (String) consentResponseHandler.secondary;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AccountOptions)) {
            return false;
        }
        AccountOptions accountOptions = (AccountOptions) obj;
        return j0_2.n(null, null) && this.enabled == accountOptions.enabled && j0_2.n(this.accountName, accountOptions.accountName);
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode treats the leading null slot as 0, so only enabled and accountName
        // affect the result.
        return Arrays.hashCode(new Object[]{null, Boolean.valueOf(this.enabled), this.accountName});
    }
}
