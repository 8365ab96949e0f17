/*
 * Immutable settings for a custom web view: three flags, optional basic-auth credentials and SSO
 * path, and a base URL.
 */
package webview3

data class CustomWebViewExtras(
    val useExternalRedirection: Boolean,
    val useInternalBackHandler: Boolean,
    val useInternalLoading: Boolean,
    val basicAuth: AuthCredentials?,
    val ssoWebPath: String?,
    val baseUrl: String
)
