/*
 * Fetches the signed-in user's permissions and profile with GET requests authorized by a bearer
 * SSO token. Both calls share one HTTP client, which is created on first use with the account base
 * URL as referrer and is kept for the object's lifetime rather than closed after each request.
 */
package app.media

import app.interop.addReferrerHeader
import app.network2.HttpClientFactory
import app.network2.UrlProvider
import com.fennovex.officialmotogp.sso_data.response.PermsDto
import com.fennovex.officialmotogp.sso_data.response.UserInfoDto
import io.ktor.client.call.body
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.get
import io.ktor.client.request.parameter

class UserRemoteSource(
    private val urlProvider: UrlProvider, // URL provider
    private val httpClientProvider: HttpClientFactory // Http Client Factory
) {

    private val httpClient by lazy {
        httpClientProvider.createClientWithReferrer(
            noCache = false,
            referrer = urlProvider.getAccountBaseUrl()
        )
    }

    /**
     * Get User's Permissions (PermsDto)
     */
    suspend fun getPerms(ssoToken: String): List<PermsDto> {
        val path = "perms/me"
        // This path has no leading slash and is appended directly to the root URL string, while
        // the profile path below starts with one.
        val url = "${urlProvider.getRootUrl()}$path"

        return httpClient.get(url) {
            bearerAuth(ssoToken)
            // The active parameter is set before the referrer header, so the built parameters
            // passed to it include active=true.
            parameter("active", true)
            addReferrerHeader(path, this.url.parameters.build())
        }.body()
    }

    /**
     * Get User's information (UserInfoDto)
     */
    suspend fun getUserInfo(ssoToken: String): UserInfoDto {
        val path = "/profile/api/profile/me"
        val url = "${urlProvider.getAccountBaseUrl()}$path"

        return httpClient.get(url) {
            bearerAuth(ssoToken)
            // Unlike getPerms, the referrer header here is added with no path or parameters.
            addReferrerHeader()
        }.body()
    }
}
