/*
 * Creates the static i_2 named "Auth.GOOGLE_SIGN_IN_API" at class load, from a CardStyle(1)
 * builder and a new h_2 key.
 */
package app.auth;

import com.google.android.gms.common.api.h_2;
import com.google.android.gms.common.api.i_2;

public abstract class SignInApis {
    public static final i_2 googleSignInApi;

    static {
        h_2 clientKey = new h_2();
        CardStyle clientBuilder = new CardStyle(1);
        // Makes sure ProxyApis is initialized first.
        Object proxyApi = ProxyApis.proxyApi;
        googleSignInApi = new i_2("Auth.GOOGLE_SIGN_IN_API", clientBuilder, clientKey);
    }
}
