/*
 * Wraps the SSO account endpoints (password change and reset, account deletion, email and social
 * login, social identity linking, token refresh, logout, registration and forwarded-user
 * validation) as suspend functions that return ApiResult. Every method takes the same path: read a
 * base URL from urlProvider, create a client whose referrer is that base, fill an
 * HttpRequestBuilder with method, URL, optional bearer token, JSON body and referrer header,
 * execute it once, then classify the reply by its status code against ErrorCode. No state is kept
 * between calls beyond the two constructor dependencies, so the methods can be called in any
 * order. Tokens are not stored here; each method that needs one takes it as a parameter.
 */
package app.media

import app.news.PathResolver
import app.interop.CommonUtils
import app.dispatch6.SupportedLocales
import com.fennovex.officialmotogp.sso_domain.entity.SocialProvider
import app.network2.HttpClientFactory
import app.network2.UrlProvider
import app.result.ApiResult
import app.result.ApiSuccess
import app.result.ErrorCode
import app.result.Failure
import com.fennovex.officialmotogp.sso_data.request.ChangePasswordDTO
import com.fennovex.officialmotogp.sso_data.request.EmailRequestDTO
import com.fennovex.officialmotogp.sso_data.request.LoginRequestDTO
import com.fennovex.officialmotogp.sso_data.request.RefreshTokenRequestDTO
import com.fennovex.officialmotogp.sso_data.request.RegisterRequestDTO
import com.fennovex.officialmotogp.sso_data.request.SocialProviderDto
import com.fennovex.officialmotogp.sso_data.request.SocialRequestDTO
import com.fennovex.officialmotogp.sso_data.response.LoginResponseDTO
import com.fennovex.officialmotogp.sso_data.response.SocialLoginInteractionDto
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import java.util.UUID

/**
 * Client for the SSO account endpoints. Each method builds a fresh client and request, sends it
 * once, and maps the reply to ApiResult using the same status and errorType rules. urlProvider
 * must be a UrlProvider, because every method casts it and any other PathResolver throws
 * ClassCastException on the first call.
 */
class SsoApiClient(
    private val urlProvider: PathResolver,
    private val httpClientProvider: HttpClientFactory,
) {

    /**
     * Changes the password of userId with a PATCH whose body carries only the new password,
     * authorised by accessToken. It is the only method that builds on getRootUrl instead of
     * getSsoLoginUrl, so its path carries its own "login/" prefix.
     */
    suspend fun changePassword(
        password: String,
        accessToken: String,
        userId: String
    ): ApiResult<Unit> {
        // The client's referrer is the same root URL that the request URL is built on below;
        // noCache is false here and in every other method.
        val client = httpClientProvider.createClientWithReferrer(
            noCache = false,
            referrer = (urlProvider as UrlProvider).getRootUrl()
        )
        // Plain concatenation adds no separator, so the root must end with "/": with userId 42 the
        // target is root + "login/v1/users/42". A userId containing "/" or "?" would change the
        // path, because it is inserted unescaped.
        val url = (urlProvider as UrlProvider).getRootUrl() + "login/v1/users/$userId"

        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.Patch
        builder.url(url)
        builder.bearerAuth(accessToken)
        // rawUrl is the path without the base, and it matches the suffix appended to the URL
        // above.
        CommonUtils.addReferrerHeaderWithDefaults(
            builder = builder,
            rawUrl = "login/v1/users/$userId"
        )
        builder.contentType(ContentType.Application.Json)
        builder.setBody(ChangePasswordDTO(password = password))
        builder.method = HttpMethod.Patch

        // Catching ResponseException covers a client that throws on non-success statuses: the
        // error reply is taken from the exception and goes through the same ErrorCode mapping.
        // Timeouts, connection errors and any other exception are not caught and reach the caller.
        val response = try {
            HttpStatement(builder, client).execute()
        } catch (exception: ResponseException) {
            exception.response
        }
        // A reply is a failure only when its status equals the statusCode of some ErrorCode entry.
        // Any other status, including a non-2xx code that ErrorCode does not list, takes the
        // success branch.
        val failureError = ErrorCode.entries.firstOrNull {
            it.statusCode == response.status.value
        }

        return if (failureError == null) {
            ApiSuccess(Unit)
        } else {
            // The error body is parsed only for a matched failure status. If its errorType matches
            // no ErrorCode entry, UnknownError is thrown rather than a Failure returned, so
            // callers can see a thrown error as well as a Failure.
            val errorResponseBase = parseErrorResponse(response)

            if (ErrorCode.entries.none { it.errorType == errorResponseBase.errorType }) {
                throw UnknownError()
            }
            Failure(errorResponseBase)
        }
    }

    /**
     * Deletes the account of userId with a DELETE on the SSO base, authorised by accessToken; it
     * sends no body even though a JSON content type is set.
     */
    suspend fun deleteUser(userId: String, accessToken: String): ApiResult<Unit> {
        val ssoUrl = (urlProvider as UrlProvider).getSsoLoginUrl()
        val client = httpClientProvider.createClientWithReferrer(
            noCache = false,
            referrer = ssoUrl
        )

        // With userId 42 the target is ssoUrl + "v1/users/42", so the SSO base must end with "/".
        val url = ssoUrl + "v1/users/$userId"
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.Delete
        builder.url(url)
        builder.contentType(ContentType.Application.Json)
        builder.bearerAuth(accessToken)

        CommonUtils.addReferrerHeaderWithDefaults(
            builder = builder,
            rawUrl = "v1/users/$userId"
        )
        builder.method = HttpMethod.Delete

        val response = try {
            HttpStatement(builder, client).execute()
        } catch (exception: ResponseException) {
            exception.response
        }
        val failureError = ErrorCode.entries.firstOrNull {
            it.statusCode == response.status.value
        }

        return if (failureError == null) {
            // Of the methods that return ApiResult<Unit>, only this one reads the body (typed as
            // Unit) before wrapping it. The rest return ApiSuccess(Unit) without reading the body.
            val body: Unit = response.body()
            ApiSuccess(body)
        } else {
            val errorResponseBase = parseErrorResponse(response)

            if (ErrorCode.entries.none { it.errorType == errorResponseBase.errorType }) {
                throw UnknownError()
            }
            Failure(errorResponseBase)
        }
    }

    /**
     * Asks the SSO service to start a password reset for email and needs no token; only the status
     * is used, and the success reply body is ignored.
     */
    suspend fun requestPasswordReset(
        email: String
    ): ApiResult<Unit> {
        val ssoUrl = (urlProvider as UrlProvider).getSsoLoginUrl()
        val client = httpClientProvider.createClientWithReferrer(
            noCache = false,
            referrer = ssoUrl
        )

        // Same EmailRequestDTO body as validateForwardedUser; only the path differs.
        val url = ssoUrl + "v1/password-reset"
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.Post
        builder.url(url)
        builder.contentType(ContentType.Application.Json)
        builder.setBody(EmailRequestDTO(email = email))
        CommonUtils.addReferrerHeaderWithDefaults(
            builder = builder,
            rawUrl = "v1/password-reset"
        )
        builder.method = HttpMethod.Post

        val response = try {
            HttpStatement(builder, client).execute()
        } catch (exception: ResponseException) {
            exception.response
        }
        val failureError = ErrorCode.entries.firstOrNull {
            it.statusCode == response.status.value
        }

        return if (failureError == null) {
            ApiSuccess(Unit)
        } else {
            val errorResponseBase = parseErrorResponse(response)

            if (ErrorCode.entries.none { it.errorType == errorResponseBase.errorType }) {
                throw UnknownError()
            }
            Failure(errorResponseBase)
        }
    }

    /**
     * Exchanges email and password for a LoginResponseDTO, which is decoded from the body only on
     * the success branch.
     */
    suspend fun login(
        email: String,
        password: String
    ): ApiResult<LoginResponseDTO> {
        val ssoUrl = (urlProvider as UrlProvider).getSsoLoginUrl()
        val client = httpClientProvider.createClientWithReferrer(
            noCache = false,
            referrer = ssoUrl
        )

        // login, socialLogin, socialLoginWithFlag and refreshToken all POST to the same "token"
        // path; the server can tell them apart only by the body DTO each one sends.
        val url = ssoUrl + "token"
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.Post
        builder.url(url)
        builder.contentType(ContentType.Application.Json)
        // The email is sent in the username field.
        builder.setBody(LoginRequestDTO(username = email, password = password))

        CommonUtils.addReferrerHeaderWithDefaults(
            builder = builder,
            rawUrl = "token"
        )
        builder.method = HttpMethod.Post

        val response = try {
            HttpStatement(builder, client).execute()
        } catch (exception: ResponseException) {
            exception.response
        }
        val failureError = ErrorCode.entries.firstOrNull {
            it.statusCode == response.status.value
        }

        return if (failureError == null) {
            val body: LoginResponseDTO = response.body()
            ApiSuccess(body)
        } else {
            val errorResponseBase = parseErrorResponse(response)

            if (ErrorCode.entries.none { it.errorType == errorResponseBase.errorType }) {
                throw UnknownError()
            }
            Failure(errorResponseBase)
        }
    }

    /**
     * Links a social provider token to an SSO identity and returns the decoded
     * SocialLoginInteractionDto on success.
     */
    suspend fun registerSocialProvider(
        provider: SocialProvider,
        token: String
    ): ApiResult<SocialLoginInteractionDto> {
        val ssoUrl = (urlProvider as UrlProvider).getSsoLoginUrl()
        val client = httpClientProvider.createClientWithReferrer(
            noCache = false,
            referrer = ssoUrl
        )

        val url = ssoUrl + "v1/social-identity"
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.Post
        builder.url(url)
        builder.contentType(ContentType.Application.Json)
        // provider.value is the form of the provider sent over the wire, not the enum itself.
        builder.setBody(
            SocialProviderDto(
                provider = provider.value,
                token = token
            )
        )
        CommonUtils.addReferrerHeaderWithDefaults(
            builder = builder,
            rawUrl = "v1/social-identity"
        )
        builder.method = HttpMethod.Post

        val response = try {
            HttpStatement(builder, client).execute()
        } catch (exception: ResponseException) {
            exception.response
        }
        val failureError = ErrorCode.entries.firstOrNull {
            it.statusCode == response.status.value
        }

        return if (failureError == null) {
            val body: SocialLoginInteractionDto = response.body()
            ApiSuccess(body)
        } else {
            val errorResponseBase = parseErrorResponse(response)

            if (ErrorCode.entries.none { it.errorType == errorResponseBase.errorType }) {
                throw UnknownError()
            }
            Failure(errorResponseBase)
        }
    }

    /**
     * Logs in with a social provider token and returns a LoginResponseDTO on success.
     */
    suspend fun socialLogin(
        provider: SocialProvider,
        token: String
    ): ApiResult<LoginResponseDTO> {
        val ssoUrl = (urlProvider as UrlProvider).getSsoLoginUrl()
        val client = httpClientProvider.createClientWithReferrer(
            noCache = false,
            referrer = ssoUrl
        )

        val url = ssoUrl + "token"
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.Post
        builder.url(url)
        builder.contentType(ContentType.Application.Json)
        // The arguments are positional: locale, provider value and token, then null and true,
        // which are fixed for this method. The locale is read from SupportedLocales when the call
        // is made, not when the object is constructed.
        builder.setBody(
            SocialRequestDTO(
                SupportedLocales.current(),
                provider.value,
                token,
                null,
                true
            )
        )
        CommonUtils.addReferrerHeaderWithDefaults(
            builder = builder,
            rawUrl = "token"
        )
        builder.method = HttpMethod.Post

        val response = try {
            HttpStatement(builder, client).execute()
        } catch (exception: ResponseException) {
            exception.response
        }
        val failureError = ErrorCode.entries.firstOrNull {
            it.statusCode == response.status.value
        }

        return if (failureError == null) {
            val body: LoginResponseDTO = response.body()
            ApiSuccess(body)
        } else {
            val errorResponseBase = parseErrorResponse(response)

            if (ErrorCode.entries.none { it.errorType == errorResponseBase.errorType }) {
                throw UnknownError()
            }
            Failure(errorResponseBase)
        }
    }

    /**
     * Sends the same token request as socialLogin, except that the last two SocialRequestDTO
     * arguments are false and the caller's isLinkWithOtherUser flag. On success only the status is
     * used, and any token body the reply carries is discarded.
     */
    suspend fun socialLoginWithFlag(
        token: String,
        provider: SocialProvider,
        isLinkWithOtherUser: Boolean
    ): ApiResult<Unit> {
        val ssoUrl = (urlProvider as UrlProvider).getSsoLoginUrl()
        val client = httpClientProvider.createClientWithReferrer(
            noCache = false,
            referrer = ssoUrl
        )

        val url = ssoUrl + "token"
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.Post
        builder.url(url)
        builder.contentType(ContentType.Application.Json)
        // With isLinkWithOtherUser true this body differs from socialLogin's only in false
        // replacing null; with false, the last argument differs too.
        builder.setBody(
            SocialRequestDTO(
                SupportedLocales.current(),
                provider.value,
                token,
                false,
                isLinkWithOtherUser
            )
        )
        CommonUtils.addReferrerHeaderWithDefaults(
            builder = builder,
            rawUrl = "token"
        )
        builder.method = HttpMethod.Post

        val response = try {
            HttpStatement(builder, client).execute()
        } catch (exception: ResponseException) {
            exception.response
        }
        val failureError = ErrorCode.entries.firstOrNull {
            it.statusCode == response.status.value
        }

        return if (failureError == null) {
            ApiSuccess(Unit)
        } else {
            val errorResponseBase = parseErrorResponse(response)

            if (ErrorCode.entries.none { it.errorType == errorResponseBase.errorType }) {
                throw UnknownError()
            }
            Failure(errorResponseBase)
        }
    }

    /**
     * Logs out the holder of accessToken with a GET to "v1/users/logout"; it sends no body and no
     * content type.
     */
    suspend fun logout(accessToken: String): ApiResult<Unit> {
        val ssoUrl = (urlProvider as UrlProvider).getSsoLoginUrl()
        val client = httpClientProvider.createClientWithReferrer(
            noCache = false,
            referrer = ssoUrl
        )

        val url = ssoUrl + "v1/users/logout"
        val builder = HttpRequestBuilder()
        builder.url(url)
        builder.bearerAuth(accessToken)

        CommonUtils.addReferrerHeaderWithDefaults(
            builder = builder,
            rawUrl = "v1/users/logout"
        )
        // This is the only method that sets the HTTP method once, after the referrer header; it is
        // still set before the statement runs below.
        builder.method = HttpMethod.Get

        val response = try {
            HttpStatement(builder, client).execute()
        } catch (exception: ResponseException) {
            exception.response
        }
        val failureError = ErrorCode.entries.firstOrNull {
            it.statusCode == response.status.value
        }

        return if (failureError == null) {
            ApiSuccess(Unit)
        } else {
            val errorResponseBase = parseErrorResponse(response)

            if (ErrorCode.entries.none { it.errorType == errorResponseBase.errorType }) {
                throw UnknownError()
            }
            Failure(errorResponseBase)
        }
    }

    /**
     * Exchanges a refresh token for a new LoginResponseDTO at the shared "token" path; no bearer
     * header is sent, only the refresh token in the body.
     */
    suspend fun refreshToken(
        refreshToken: String
    ): ApiResult<LoginResponseDTO> {
        val ssoUrl = (urlProvider as UrlProvider).getSsoLoginUrl()
        val client = httpClientProvider.createClientWithReferrer(
            noCache = false,
            referrer = ssoUrl
        )

        val url = ssoUrl + "token"
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.Post
        builder.url(url)
        builder.contentType(ContentType.Application.Json)
        builder.setBody(RefreshTokenRequestDTO(refreshToken = refreshToken))
        CommonUtils.addReferrerHeaderWithDefaults(
            builder = builder,
            rawUrl = "token"
        )
        builder.method = HttpMethod.Post

        val response = try {
            HttpStatement(builder, client).execute()
        } catch (exception: ResponseException) {
            exception.response
        }
        val failureError = ErrorCode.entries.firstOrNull {
            it.statusCode == response.status.value
        }

        return if (failureError == null) {
            val body: LoginResponseDTO = response.body()
            ApiSuccess(body)
        } else {
            val errorResponseBase = parseErrorResponse(response)

            if (ErrorCode.entries.none { it.errorType == errorResponseBase.errorType }) {
                throw UnknownError()
            }
            Failure(errorResponseBase)
        }
    }

    /**
     * Creates an account and returns ApiSuccess(Unit) without reading the reply body, so the
     * caller gets no tokens from a successful registration.
     */
    suspend fun register(
        email: String,
        password: String,
        isNewsletterOptIn: Boolean,
        isTermsAccepted: Boolean,
        referralCode: String
    ): ApiResult<Unit> {
        val ssoUrl = (urlProvider as UrlProvider).getSsoLoginUrl()
        val client = httpClientProvider.createClientWithReferrer(
            noCache = false,
            referrer = ssoUrl
        )

        val url = ssoUrl + "v1/users"
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.Post
        builder.url(url)
        builder.contentType(ContentType.Application.Json)
        // userID is a fresh random UUID on every call, so a retried registration sends a different
        // id each time. referralCode goes out as trackingId, isNewsletterOptIn as thirdParties and
        // isTermsAccepted as termsAndPolicy, and the language is read from SupportedLocales when
        // the call is made.
        builder.setBody(
            RegisterRequestDTO(
                email = email,
                password = password,
                thirdParties = isNewsletterOptIn,
                termsAndPolicy = isTermsAccepted,
                trackingId = referralCode,
                language = SupportedLocales.current(),
                userID = UUID.randomUUID().toString()
            )
        )
        CommonUtils.addReferrerHeaderWithDefaults(
            builder = builder,
            rawUrl = "v1/users"
        )
        builder.method = HttpMethod.Post

        val response = try {
            HttpStatement(builder, client).execute()
        } catch (exception: ResponseException) {
            exception.response
        }
        val failureError = ErrorCode.entries.firstOrNull {
            it.statusCode == response.status.value
        }

        return if (failureError == null) {
            ApiSuccess(Unit)
        } else {
            val errorResponseBase = parseErrorResponse(response)

            if (ErrorCode.entries.none { it.errorType == errorResponseBase.errorType }) {
                throw UnknownError()
            }
            Failure(errorResponseBase)
        }
    }

    /**
     * Posts email to the forwarding-user-validation path. The result carries only pass or fail,
     * decided by the status code; any success body is ignored.
     */
    suspend fun validateForwardedUser(email: String): ApiResult<Unit> {
        val ssoUrl = (urlProvider as UrlProvider).getSsoLoginUrl()
        val client = httpClientProvider.createClientWithReferrer(
            noCache = false,
            referrer = ssoUrl
        )

        val url = ssoUrl + "v1/forwarding-user-validation"
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.Post
        builder.url(url)
        builder.contentType(ContentType.Application.Json)
        builder.setBody(EmailRequestDTO(email = email))
        CommonUtils.addReferrerHeaderWithDefaults(
            builder = builder,
            rawUrl = "v1/forwarding-user-validation"
        )
        builder.method = HttpMethod.Post

        val response = try {
            HttpStatement(builder, client).execute()
        } catch (exception: ResponseException) {
            exception.response
        }
        // Same rule as everywhere else: only a status listed in ErrorCode is a failure.
        val failureError = ErrorCode.entries.firstOrNull {
            it.statusCode == response.status.value
        }

        return if (failureError == null) {
            ApiSuccess(Unit)
        } else {
            val errorResponseBase = parseErrorResponse(response)

            // An errorType outside ErrorCode throws here as well, so a caller that only handles
            // Failure does not cover every error reply.
            if (ErrorCode.entries.none { it.errorType == errorResponseBase.errorType }) {
                throw UnknownError()
            }
            Failure(errorResponseBase)
        }
    }
}
