/*
 * Wraps a results HTTP API. Each suspend method gets a new Ktor client from httpClientProvider,
 * sends one GET to a base URL plus a relative path, and adds query parameters. It then passes that
 * same relative path and the parameters gathered so far to addReferrerHeader, and decodes the
 * response into the declared DTO type. No state is kept between calls. Most methods take their
 * base from PathResolver.resolveKey, while getClassifications and getWorldStandings cast
 * urlProvider to UrlProvider and use its version "2" base.
 */
package app.net

import app.interop.addReferrerHeader
import app.network2.HttpClientFactory
import app.news.PathResolver
import com.fennovex.officialmotogp.sports_data.response.CategoryDto
import com.fennovex.officialmotogp.sports_data.response.ResultLastSessionDto
import com.fennovex.officialmotogp.sports_data.response.ResultsDto
import com.fennovex.officialmotogp.sports_data.response.ResultsEventDto
import com.fennovex.officialmotogp.sports_data.response.ResultsSessionDto
import com.fennovex.officialmotogp.sports_data.response.SeasonDto
import com.fennovex.officialmotogp.sports_data.response.StandingsDto
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter

/**
 * urlProvider must also be an app.network2.UrlProvider for the two version "2" calls, or the cast
 * there throws ClassCastException.
 */
class ResultsApi(
    private val urlProvider: PathResolver,
    private val httpClientProvider: HttpClientFactory
) {

    companion object {}

    suspend fun getCategoriesByEvent(eventUuid: String): List<CategoryDto> {
        // The same base string is given to the client factory and put before the path, so both
        // sides of the request use one base.
        val client = httpClientProvider.createClient(
            true,
            PathResolver.resolveKey(urlProvider)
        )
        // body() takes its target type from the return type, here List<CategoryDto>, so a response
        // of another shape fails when decoded.
        return client.get(PathResolver.resolveKey(urlProvider) + "results/categories") {

            parameter("eventUuid", eventUuid)
            // url.parameters.build() captures only the parameters added before this line, so
            // addReferrerHeader must stay after the parameter calls.
            addReferrerHeader("results/categories", url.parameters.build())
        }.body()
    }

    suspend fun getCategoriesBySeason(seasonUuid: String): List<CategoryDto> {

        val client = httpClientProvider.createClient(
            true,
            PathResolver.resolveKey(urlProvider)
        )
        return client.get(PathResolver.resolveKey(urlProvider) + "results/categories") {

            parameter("seasonUuid", seasonUuid)
            addReferrerHeader("results/categories", url.parameters.build())
        }.body()
    }

    suspend fun getCategoriesByYear(seasonYear: String): List<CategoryDto> {

        val client = httpClientProvider.createClient(
            true,
            PathResolver.resolveKey(urlProvider)
        )
        // Unlike the other two category lookups, this path has no "results/" prefix, and the
        // referrer path matches it.
        return client.get(PathResolver.resolveKey(urlProvider) + "categories") {

            parameter("seasonYear", seasonYear)
            addReferrerHeader("categories", url.parameters.build())
        }.body()
    }

    suspend fun getEvents(seasonUuid: String, isFinished: Boolean): List<ResultsEventDto> {

        val client = httpClientProvider.createClient(
            true,
            PathResolver.resolveKey(urlProvider)
        )
        return client.get(PathResolver.resolveKey(urlProvider) + "results/events") {

            parameter("seasonUuid", seasonUuid)
            // The Boolean is sent in its string form, "true" or "false".
            parameter("isFinished", isFinished)
            addReferrerHeader("results/events", url.parameters.build())
        }.body()
    }

    suspend fun getLastSession(eventKind: String?): ResultLastSessionDto {

        val client = httpClientProvider.createClient(
            true,
            PathResolver.resolveKey(urlProvider)
        )
        return client.get(PathResolver.resolveKey(urlProvider) + "sessions/last") {
            // These three values are the same on every call; only event-kind depends on the
            // caller.
            parameter("event-type", "sport")
            parameter("broadcast-type", "session")
            parameter("category", "3")

            // When eventKind is null the parameter is left out, not sent empty.
            eventKind?.let { parameter("event-kind", it) }
            addReferrerHeader("sessions/last", url.parameters.build())
        }.body()
    }

    suspend fun getClassifications(session: String, test: Boolean): ResultsDto {

        // The client and the request URL both use the version "2" base, each through its own cast
        // and call.
        val client = httpClientProvider.createClient(
            true,
            (urlProvider as app.network2.UrlProvider).getApiVersionUrl("2")
        )

        return client.get(
            (urlProvider as app.network2.UrlProvider).getApiVersionUrl("2") +
                "results/classifications"
        ) {
            parameter("session", session)
            parameter("test", test)
            addReferrerHeader("results/classifications", url.parameters.build())
        }.body()

    }

    suspend fun getSeasons(): List<SeasonDto> {
        val client = httpClientProvider.createClient(
            true,
            PathResolver.resolveKey(urlProvider)
        )
        return client.get(PathResolver.resolveKey(urlProvider) + "results/seasons") {
            // With no query parameters, addReferrerHeader gets the path alone.
            addReferrerHeader("results/seasons")
        }.body()
    }


    suspend fun getSessions(eventUuid: String, categoryUuid: String): List<ResultsSessionDto> {
        val client = httpClientProvider.createClient(
            true,
            PathResolver.resolveKey(urlProvider)
        )
        return client.get(PathResolver.resolveKey(urlProvider) + "results/sessions") {
            parameter("eventUuid", eventUuid)
            parameter("categoryUuid", categoryUuid)
            addReferrerHeader("results/sessions", url.parameters.build())
        }.body()
    }


    suspend fun getWorldStandings(season: String, category: String): StandingsDto {
        val client = httpClientProvider.createClient(
            true,
            (urlProvider as app.network2.UrlProvider).getApiVersionUrl("2")
        )

        return client.get(
            (urlProvider as app.network2.UrlProvider).getApiVersionUrl("2") +
                "results/world-standings"
        ) {
            parameter("season", season)
            parameter("category", category)
            // type is fixed, so callers choose only season and category.
            parameter("type", "rider-team-constructor")
            addReferrerHeader("results/world-standings", url.parameters.build())
        }.body()

    }

}
