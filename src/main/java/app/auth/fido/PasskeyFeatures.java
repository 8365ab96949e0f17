/*
 * Declares four passkey feature flags, each a string key with a long value; the privileged
 * credential listing flag uses 2 and the other three use 1.
 */
package app.auth.fido;

import app.features.FeatureFlag;

public abstract class PasskeyFeatures {
    public static final FeatureFlag USER_VERIFYING_CREDENTIAL_AVAILABLE = new FeatureFlag("is_user_verifying_platform_authenticator_available_for_credential", 1L);
    public static final FeatureFlag USER_VERIFYING_AUTHENTICATOR_AVAILABLE = new FeatureFlag("is_user_verifying_platform_authenticator_available", 1L);
    public static final FeatureFlag PRIVILEGED_API_LIST_CREDENTIALS = new FeatureFlag("privileged_api_list_credentials", 2L);
    public static final FeatureFlag BROWSER_HYBRID_SIGN_PENDING_INTENT = new FeatureFlag("get_browser_hybrid_client_sign_pending_intent", 1L);
}
