/*
 * Posts a batch of tracked events, returning null when no analytics API exists.
 */
package analytics.tracking

import com.google.gson.JsonObject
import api.client.ServiceFactory
import retrofit2.Response

internal suspend fun sendTrackEventsCoroutine(events: ArrayList<JsonObject>): Response<Unit>? {
    return ServiceFactory.analyticsApi?.sendTrackEvents(events)
}
