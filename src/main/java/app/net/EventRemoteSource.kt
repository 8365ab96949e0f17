/*
 * Fetches single events, season event lists and next-session broadcast data over HTTP and decodes
 * each JSON response into DTOs. Every method follows the same order: it gets a client from the
 * factory, sends a GET to the resolved key plus a relative path, and attaches a referrer header
 * built from that path and, where present, the query parameters. Ktor then deserializes the body
 * into the method's declared return type. No state is kept between calls.
 */
package app.net

import com.fennovex.officialmotogp.sports_data.response.BroadcastDto
import com.fennovex.officialmotogp.sports_data.response.EventDto
import app.news.PathResolver
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpResponse
import app.network2.HttpClientFactory
import app.interop.addReferrerHeader

class EventRemoteSource(
    private val urlProvider: PathResolver,
    private val httpClientProvider: HttpClientFactory
) {
    companion object {}

    suspend fun getEvent(eventShortName: String): EventDto {
        // A new client is requested on every call. The resolved key is both the factory's base
        // argument and the URL prefix, so it must end where a bare relative path like "events" can
        // be appended.
        val client = httpClientProvider.createClient(
            true,
            PathResolver.resolveKey(urlProvider)
        )
        val response = client.get("${PathResolver.resolveKey(urlProvider)}events/$eventShortName") {
            addReferrerHeader("events/$eventShortName")
        }
        // body() infers its target from the return type, so this decodes to EventDto, and a
        // decoding failure is thrown from here.
        return response.body()
    }

    suspend fun getEventsBySeason(season: String): List<EventDto> {
        val client = httpClientProvider.createClient(
            true,
            PathResolver.resolveKey(urlProvider)
        )
        val response = client.get("${PathResolver.resolveKey(urlProvider)}events") {
            parameter("seasonYear", season)
            // url.parameters.build() runs after parameter(), so the referrer includes seasonYear;
            // calling it earlier would pass an empty set.
            addReferrerHeader("events", url.parameters.build())
        }
        return response.body()
    }

    suspend fun getUpcomingEvents(seasonYear: String): List<EventDto> {
        val client = httpClientProvider.createClient(
            true,
            PathResolver.resolveKey(urlProvider)
        )
        val response = client.get("${PathResolver.resolveKey(urlProvider)}events") {
            parameter("seasonYear", seasonYear)
            parameter("upcoming", false)
            // Both seasonYear and upcoming are added above, so the referrer receives both query
            // parameters.
            addReferrerHeader("events", url.parameters.build())
        }
        return response.body()
    }

    suspend fun getLiveBroadcast(): BroadcastDto {
        val client = httpClientProvider.createClient(
            true,
            PathResolver.resolveKey(urlProvider)
        )
        val response: HttpResponse =
            client.get("${PathResolver.resolveKey(urlProvider)}sessions/next") {
                // This picks the next session by the live flag, whereas getNextBroadcast filters
                // by event short name; both decode to BroadcastDto.
                parameter("live", true)
                addReferrerHeader("sessions/next", url.parameters.build())
            }
        return response.body()
    }

    suspend fun getNextBroadcast(eventShortName: String): BroadcastDto {
        val client = httpClientProvider.createClient(
            true,
            PathResolver.resolveKey(urlProvider)
        )
        val response: HttpResponse =
            client.get("${PathResolver.resolveKey(urlProvider)}sessions/next") {
                parameter("event-shortname", eventShortName)
                addReferrerHeader("sessions/next", url.parameters.build())
            }
        return response.body()
    }

}
