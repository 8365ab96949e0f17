/*
 * Requests the for-you moments through the session store's API, passing the recommendation type's
 * string form, or returns null when no session store exists.
 */
package app.moments

import api.client.ServiceFactory
import com.ixsafen.fenrinex.data_source.BlazeRecommendationsType
import retrofit2.Response

class ForYouMomentsFetcher(private val forYou: BlazeRecommendationsType.ForYou) {
    suspend fun fetch(): Response<*>? {
        val momentsApi = ServiceFactory.sessionStore ?: return null
        return momentsApi.getForYouMoments(
            forYou.stringRepresentation
        )
    }
}
