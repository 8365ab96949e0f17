// Stand-in for Google Play services auth's (play-services-auth, not served) client builder of the Google
// sign-in API, which the sign-in API descriptor is made with: only its constructor is called. It builds no
// client (the sign-in service is Play services' own, in no library here), as Api.AbstractClientBuilder does.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Api;

public final class SignInClientBuilder extends Api.AbstractClientBuilder<Api.Client, Object> {
}
