package app.auth;

import com.google.android.gms.common.api.h_2;
import com.google.android.gms.common.api.i_2;
import com.google.android.gms.internal.auth.zzbt;

public abstract class ProxyApis {
    public static final i_2 proxyApi;

    static {
        h_2 clientKey = new h_2();
        CardStyle clientBuilder = new CardStyle(2);
        proxyApi = new i_2("Auth.PROXY_API", clientBuilder, clientKey);
        // zzbt is constructed only for its side effects; the instance is discarded.
        new zzbt();
    }
}
