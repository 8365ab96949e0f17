package app.auth;

import com.google.android.gms.auth.api.signin.SignInClientBuilder;
import com.google.android.gms.common.api.Api;

/**
 * Holds the sign-in API descriptor; loading this class loads ProxyApis first.
 */
public abstract class SignInApis {
    public static final Api googleSignInApi;

    static {
        Api.ClientKey clientKey = new Api.ClientKey();
        SignInClientBuilder clientBuilder = new SignInClientBuilder();
        // Makes sure ProxyApis is initialized first.
        Api proxyApi = ProxyApis.proxyApi;
        googleSignInApi = new Api("Auth.GOOGLE_SIGN_IN_API", clientBuilder, clientKey);
    }
}
