package analytics.tracking

import com.google.gson.JsonObject
import com.ixsafen.fenrinex.analytics.AnalyticsApi
import api.client.ServiceFactory
import retrofit2.Response

/**
 * Sends a list of Do-Not-Track events via the analytics API.
 *
 * This coroutine:
 * - Uses the [AnalyticsApi] service held by [ServiceFactory].
 * - Forwards the provided event batch to the remote API.
 * - Returns the Retrofit [Response] or `null` if the service is unavailable.
 *
 * @param events
 *        The events to be sent to the remote API.
 */
internal class SendDoNotTrackEventsCoroutine(
    private val events: ArrayList<JsonObject>
) {
    /**
     * Returns null without making a request when analyticsApi is null; callers must treat null as
     * not sent, apart from an error Response.
     */
    suspend operator fun invoke(): Response<Unit?>? = ServiceFactory.analyticsApi
        ?.sendDoNotTrackEvents(events)
}
