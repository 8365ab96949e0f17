/*
 * Builds web, API, account and asset addresses for the environment that EnvironmentStore returns.
 * The environment is read on every call, so switching it changes later results without rebuilding
 * this object. Most getters pick a fixed string per Environment, and the LOCAL strings pass
 * through local() so they can point at a developer server. Some getters append a remote-config
 * value or a version, and builders compose share, video and API links from the base getters. The
 * extract helpers decode a URL and pull one slash-separated segment out of it, falling back to "",
 * while toSlug turns a title into a hyphenated path segment.
 */
package app.network2

import app.datastore.EnvironmentStore
import app.datastore.RemoteConfigStore
import app.dispatch6.SupportedLocales
import app.model.WebUrl
import com.fennovex.officialmotogp.common_domain.entity.Environment
import app.news.PathResolver
import io.ktor.util.toLowerCasePreservingASCIIRules
import kotlinx.datetime.LocalDateTime
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

/**
 * getBaseUrl and getFlagUrl are the overrides of PathResolver.
 */
class UrlProvider(
    private val environmentRepo: EnvironmentStore,
    val remoteConfigRepo: RemoteConfigStore
) : PathResolver {

    /**
     * The local environment's servers run on the developer's machine: the system property
     * "motogp.localServerUrl" names where, and takes the place of the scheme and host of each
     * local address. Without it the addresses stay as written.
     */
    fun local(url: String): String {
        // Trailing slashes are trimmed from the property so the path's own leading slash is not
        // doubled.
        val server = System.getProperty("motogp.localServerUrl")?.trimEnd('/') ?: return url
        // If the address has no "://", substringAfter returns it whole and the scheme step is
        // skipped.
        val rest = url.substringAfter("://")
        return server + rest.substring(rest.indexOf('/').takeIf { it >= 0 } ?: rest.length)
    }

    /** The environment the app talks to (the NAM configuration picks its endpoint by it). */
    val environment: Environment get() = environmentRepo.getEnvironment()

    fun buildShareUrl(baseUrl: String, path: String): String {
        val params = listOf(
            "utm_source=racing-app-android",
            "utm_medium=referral",
            "utm_campaign=menu-more"
        ).joinToString("&")
        // params is a fixed non-empty list, so the query is always appended. The path is expected
        // to start with "/", giving baseUrl/locale/path?utm_source=…&utm_medium=…&utm_campaign=….
        return "$baseUrl/${SupportedLocales.defaultLocale}$path".let { "$it${if (params.isNotEmpty()) "?$params" else ""}" }
    }

    /**
     * Month and day are written without zero padding, so month 3 and day 7 give ".../3/7/". The
     * title goes through toSlug before the numeric id is added.
     */
    fun buildVideoUrl(videoTitle: String, id: Long, date: LocalDateTime) =
        "${getVideosUrl()}${date.year}/${date.monthNumber}/${date.dayOfMonth}/${toSlug(videoTitle)}/$id"

    private val domain: String
        /**
         * The JvmName keeps this private getter from clashing on the JVM with the public
         * getDomain() function below. In PRODUCTION the result is "racing.example".
         */
        @JvmName("domainName") get() = when (environmentRepo.getEnvironment()) {
            Environment.LOCAL -> "web.racing.dev.cms"
            Environment.STAGING -> "pre.racing"
            Environment.PRODUCTION -> "racing"
        } + ".example"

    fun getDomain() = domain

    override fun getBaseUrl() = when (environmentRepo.getEnvironment()) {
        Environment.LOCAL, Environment.STAGING -> "https://$domain"
        Environment.PRODUCTION -> "https://www.$domain"
    }

    fun getApiBaseUrl() = when (environmentRepo.getEnvironment()) {
        Environment.LOCAL -> local("https://api.racing.dev.cms.example")
        Environment.STAGING -> "https://api.test.cms.racing.example"
        Environment.PRODUCTION -> "https://api.cms.racing.example"
    }

    fun getVideosUrl() = "${getBaseUrl()}/${SupportedLocales.defaultLocale}/videos/"

    fun getContentUrl() = when (environmentRepo.getEnvironment()) {
        Environment.LOCAL -> local("https://api.racing.dev.cms.example/content/racing")
        Environment.STAGING -> "https://api.test.cms.racing.example/content/racing"
        Environment.PRODUCTION -> "https://api.cms.racing.example/content/racing"
    }

    /**
     * The value that remote config returns for "schedule_event_id" is appended directly after the
     * trailing slash, with no check that it is non-empty.
     */
    fun getScheduleUrl() = when (environmentRepo.getEnvironment()) {
        Environment.LOCAL -> local("https://api.racing.dev.cms.example/eventmanagement/racing/events/")
        Environment.STAGING -> "https://api.test.cms.racing.example/eventmanagement/racing/events/"
        Environment.PRODUCTION -> "https://api.cms.racing.example/eventmanagement/racing/events/"
    }.plus(remoteConfigRepo.getString("schedule_event_id"))

    /**
     * Unlike getScheduleUrl, the event id here is fixed per environment in the string itself.
     */
    fun getScheduleEventsUrl() = when (environmentRepo.getEnvironment()) {
        Environment.LOCAL -> local("https://api.racing.dev.cms.example/eventmanagement/racing/events/5")
        Environment.STAGING -> "https://api.test.cms.racing.example/eventmanagement/racing/events/17"
        Environment.PRODUCTION -> "https://api.cms.racing.example/eventmanagement/racing/events/10"
    }

    fun getSearchUrl() = when (environmentRepo.getEnvironment()) {
        Environment.LOCAL -> local("https://api.racing.dev.cms.example/search/v2/racing")
        Environment.STAGING -> "https://api.test.cms.racing.example/search/v2/racing"
        Environment.PRODUCTION -> "https://api.cms.racing.example/search/v2/racing"
    }

    fun getRootUrl() = when (environmentRepo.getEnvironment()) {
        Environment.LOCAL -> local("https://apipre.racing.example/")
        Environment.STAGING -> "https://apipre.racing.example/"
        Environment.PRODUCTION -> "https://api.racing.example/"
    }

    /**
     * The flag URL does not depend on the environment. The country code is lowercased, so "ES"
     * gives ".../flags/es.svg".
     */
    override fun getFlagUrl(countryCode: String) = "https://static-files.racing.cms.example/assets/flags/${countryCode.toLowerCasePreservingASCIIRules()}.svg"

    fun buildApiUrl(path: String) = "${getRootUrl()}$path"

    fun getEvergentUrl() = when (environmentRepo.getEnvironment()) {
        Environment.LOCAL -> local("https://rest-stag.subscriptions.example")
        Environment.STAGING -> "https://rest-stag.subscriptions.example"
        Environment.PRODUCTION -> "https://rest-prod.subscriptions.example"
    }

    fun getMelvalorUrl() = when (environmentRepo.getEnvironment()) {
        Environment.LOCAL -> local("https://tenant.germany-2.personalization.example/api2/authevent/tenantdev")
        Environment.STAGING -> "https://tenant.germany-2.personalization.example/api2/authevent/tenantdev"
        Environment.PRODUCTION -> "https://tenant.germany-2.personalization.example/api2/authevent/tenant"
    }

    fun getAppLoginUrl() = when (environmentRepo.getEnvironment()) {
        Environment.LOCAL -> local("https://pass-pre.racing.example/app-login")
        Environment.STAGING -> "https://pass-pre.racing.example/app-login"
        Environment.PRODUCTION -> "https://mypass.racing.example/app-login"
    }

    /**
     * The chosen address is wrapped in WebUrl, unlike the plain strings the other getters return.
     */
    fun getPrivacyPolicy() = when (environmentRepo.getEnvironment()) {
        Environment.LOCAL -> local("https://ssopre.sportsco.example/${SupportedLocales.defaultLocale}/privacy-policy")
        Environment.STAGING -> "https://ssopre.sportsco.example/${SupportedLocales.defaultLocale}/privacy-policy"
        Environment.PRODUCTION -> "https://sso.sportsco.example/${SupportedLocales.defaultLocale}/privacy-policy"
    }.let { WebUrl(it) }

    fun getAccountBaseUrl() = when (environmentRepo.getEnvironment()) {
        Environment.LOCAL -> local("https://mypre.sportsco.example")
        Environment.STAGING -> "https://mypre.sportsco.example"
        Environment.PRODUCTION -> "https://my.sportsco.example"
    }

    /**
     * This builds on getAccountBaseUrl, so LOCAL also inherits the local() rewrite.
     */
    fun getAccountOverviewUrl() = "${getAccountBaseUrl()}/profile/${SupportedLocales.defaultLocale}/account-overview"

    fun getSsoLoginUrl() = when (environmentRepo.getEnvironment()) {
        Environment.LOCAL -> local("https://ssopre.sportsco.example/login/")
        Environment.STAGING -> "https://ssopre.sportsco.example/login/"
        Environment.PRODUCTION -> "https://sso.sportsco.example/login/"
    }

    /**
     * Version "2" produces ".../racing/v2/", with a trailing slash for relative paths.
     */
    fun getApiVersionUrl(version: String) = when (environmentRepo.getEnvironment()) {
        Environment.LOCAL -> local("https://api.racing.dev.cms.example/racing")
        Environment.STAGING -> "https://api.test.cms.racing.example/racing"
        Environment.PRODUCTION -> "https://api.cms.racing.example/racing"
    }.plus("/v$version/")

    fun getWelroLixUrl() = when (environmentRepo.getEnvironment()) {
        Environment.LOCAL -> local("https://apipre.racing.example/timing-gateway/welrolix/app")
        Environment.STAGING -> "https://apipre.racing.example/timing-gateway/welrolix/app"
        Environment.PRODUCTION -> "https://api.racing.example/timing-gateway/welrolix/app"
    }

    /**
     * These are the same hosts as getWelroLixUrl, differing only in the final "users" segment.
     */
    fun getWelroLixUsersUrl() = when (environmentRepo.getEnvironment()) {
        Environment.LOCAL -> local("https://apipre.racing.example/timing-gateway/welrolix/users")
        Environment.STAGING -> "https://apipre.racing.example/timing-gateway/welrolix/users"
        Environment.PRODUCTION -> "https://api.racing.example/timing-gateway/welrolix/users"
    }

    /** The race centre on the web site, for a user who opens it in the browser. */
    fun getRaceCentreUrl() = "${getBaseUrl()}/${SupportedLocales.defaultLocale}/race-centre"

    // Segment after "/riders/" and then after the next slash, or "" on failure
    fun extractRiderName(url: String) = decodeUrl(url)
        .runCatching { substringAfter("/riders/").let { it.substringAfter("/", it) } }
        .getOrElse { "" }

    /**
     * URLDecoder turns "+" into a space and percent escapes into UTF-8 text. A malformed escape
     * throws, and that exception is caught here, yielding "".
     */
    fun decodeUrl(url: String) = runCatching {
        URLDecoder.decode(url, StandardCharsets.UTF_8.name())
    }.getOrElse { "" }

    /**
     * For ".../riders/42/first-last", extractRiderName yields "first-last", which becomes "first
     * last". Without "/riders/", substringAfter keeps the whole decoded string.
     */
    fun extractTitle(url: String) = extractRiderName(url).replace("-", " ")

    // Text after the first regex match, then after the next slash, or "" on failure
    fun extractByRegex(url: String, regex: Regex) = decodeUrl(url).runCatching {
        split(regex)[1].let { it.substringAfter("/", it) }
    }.getOrElse { "" }

    /**
     * This is the same as extractByRegex, with hyphens turned into spaces.
     */
    fun extractTitleByRegex(url: String, substringAfter: Regex) =
        extractByRegex(url, substringAfter).replace("-", " ")

    companion object {
        // Non-ASCII letters are also lowercased, so "Ñ" becomes "ñ" and then "n". Any other run of
        // characters outside a–z and 0–9 becomes one hyphen. Example: "Best Overtakes: Round 3!"
        // becomes "best-overtakes-round-3-", and the trailing hyphen is then stripped.
        fun toSlug(value: String): String {
            return value
                .toLowerCasePreservingASCIIRules()
                .replace("ñ", "n")
                .replace(Regex("""[^a-z0-9]+"""), "-")
                .replace(Regex("-{2,}"), "-")
                .replace(Regex("""^-|-$"""), "")
        }
    }
}
