/*
 * Builds the one static Api named "Auth.PROXY_API" at class load, pairing the client builder taken
 * from AuthProxy.API with a fresh ClientKey.
 */
package app.auth;

import com.google.android.gms.auth.api.AuthProxy;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.internal.auth.zzbt;

public abstract class ProxyApis {
    public static final Api proxyApi;

    static {
        Api.ClientKey clientKey = new Api.ClientKey();
        Api.AbstractClientBuilder clientBuilder = AuthProxy.API.zaa();
        proxyApi = new Api("Auth.PROXY_API", clientBuilder, clientKey);
        new zzbt();
    }
}
