package analytics.tracking

import com.ixsafen.fenrinex.analytics.AnalyticsTrackLocal
import api.client.ServiceFactory
import retrofit2.Response

internal suspend fun sendTrackEventsCoroutine(events: ArrayList<AnalyticsTrackLocal>): Response<Unit>? {
    // Returns null when no analytics API is set, meaning nothing was sent.
    return ServiceFactory.analyticsApi?.sendTrackEvents(events)
}
